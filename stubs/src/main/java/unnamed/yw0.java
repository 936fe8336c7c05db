// Stand-in for Compose UI's LayoutCoordinates under its shrunk name (S = localToRoot), only for the screen file's misplaced notifyFocusedRect.
package unnamed;

public interface yw0 {
    long S(long position);
}
