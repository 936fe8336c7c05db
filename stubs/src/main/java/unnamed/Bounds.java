// Stand-in for Compose ui-geometry's MutableRect, as Matrix4's transformBounds names it.
package unnamed;

public final class Bounds {
    public float left, top, right, bottom;
}
