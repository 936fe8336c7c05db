// Stand-in for Compose foundation's TextContextMenuItem.
package unnamed;

public final class TextMenuItem implements ItemEntry {
    public final Object key;
    public final String label;
    public final int iconAttr;
    public final MenuItemAction action;

    public TextMenuItem(Object key, String label, int iconAttr, MenuItemAction action) {
        this.key = key;
        this.label = label;
        this.iconAttr = iconAttr;
        this.action = action;
    }
}
