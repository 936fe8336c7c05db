// Stand-in for Compose foundation's TextDelegate under its shrunk name (b style, d density, e font resolver), only for the screen file's misplaced notifyFocusedRect.
package unnamed;

public final class ld2 {
    public Object b;
    public Object d;
    public Object e;
}
