// Stand-in for the component list a TextContextMenuBuilderScope fills.
package unnamed;

public class MenuItemList extends java.util.ArrayList {
}
