// Stand-in for Compose foundation's LazyListState / LazyLayoutScrollScope as the scroll files name it: compile-only, the View-backed list has no scroll animation.
package unnamed;

public abstract class ScrollStateHolder {
    kotlinx.coroutines.flow.StateFlow itemCountFlow;
    public ScrollPosition position;

    public abstract int distanceTo(int index);

    public abstract float scrollBy(float delta);

    public abstract int lastVisibleIndex();
}
