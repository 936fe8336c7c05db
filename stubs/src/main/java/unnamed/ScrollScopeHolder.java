// Stand-in for Compose foundation's ScrollScope of a scrolling logic.
package unnamed;

public class ScrollScopeHolder {
    public ScrollLogic logic;
}
