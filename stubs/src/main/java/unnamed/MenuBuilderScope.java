// Stand-in for Compose foundation's TextContextMenuBuilderScope.
package unnamed;

public class MenuBuilderScope {
    public MenuItemList items;
}
