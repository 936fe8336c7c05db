// Stand-in for Compose foundation's TextFieldValue under its shrunk name (b = selection), only for the screen file's misplaced notifyFocusedRect, which nothing calls here.
package unnamed;

public final class cf2 {
    public long b;
}
