// Stand-in for Compose foundation's TextContextMenuKeys.
package unnamed;

public final class MenuKeys {
    private MenuKeys() {}

    public static final Object CUT = "Cut";
    public static final Object COPY = "Copy";
    public static final Object PASTE = "Paste";
    public static final Object SELECT_ALL = "SelectAll";
}
