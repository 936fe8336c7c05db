// Stand-in for Compose foundation's TextContextMenuSeparator.
package unnamed;

public final class SeparatorItem implements ItemEntry {
    public static final SeparatorItem INSTANCE = new SeparatorItem();
}
