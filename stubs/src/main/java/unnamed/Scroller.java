// Stand-in for Compose foundation's ContentInViewNode (bring into view).
package unnamed;

public class Scroller {
    public boolean reverseDirection;
    public ScrollLogic scrollLogic;
}
