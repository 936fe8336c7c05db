// Stand-in for Compose foundation's TextContextMenuItems: key, label and icon of the autofill item.
package unnamed;

public enum MenuItemType {
    Autofill("Autofill", android.R.string.autofill, 0);

    public final Object key;
    public final int labelRes;
    public final int iconAttr;

    MenuItemType(Object key, int labelRes, int iconAttr) {
        this.key = key;
        this.labelRes = labelRes;
        this.iconAttr = iconAttr;
    }
}
