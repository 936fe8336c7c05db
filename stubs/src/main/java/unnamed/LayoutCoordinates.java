// Stand-in for Compose UI's LayoutCoordinates (localToRoot), for the screen file's misplaced notifyFocusedRect and LookaheadDelegate.
package unnamed;

public interface LayoutCoordinates {
    long localToRoot(long position);
}
