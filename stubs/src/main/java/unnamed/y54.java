// Stand-in for Compose runtime's Composer.Empty under the screens' names: the one marker every composer name returns for an unfilled slot.
package unnamed;

public final class y54 implements EmptySentinel, EmptyMarker, SlotKey {
    public static final y54 INSTANCE = new y54();

    private y54() {
    }
}
