// Stand-in for foundation's LazyListState: the View layer does not scroll, so a scroll jumps to its item and is only kept.
package unnamed;

public final class LazyListState {
    public int firstVisibleItemIndex;

    public void scrollToItem(int index) {
        firstVisibleItemIndex = index;
    }
}
