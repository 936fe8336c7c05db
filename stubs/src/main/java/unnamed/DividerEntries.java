// Stand-in for the divider entry of Compose foundation's dropdown context menu.
package unnamed;

public final class DividerEntries {
    public static final DividerEntries DEFAULT = new DividerEntries();
}
