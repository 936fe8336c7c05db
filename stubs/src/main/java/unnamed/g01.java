// Stand-in for foundation's LazyListState under its shrunk name: the View layer does not scroll, so a scroll jumps to its item and is only kept.
package unnamed;

public final class g01 {
    public int firstVisibleItemIndex;

    public void scrollToItem(int index) {
        firstVisibleItemIndex = index;
    }
}
