// Stand-in for Compose UI's Rect under its shrunk name (a left, b top, c right, d bottom).
package unnamed;

public final class as1 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public as1(float left, float top, float right, float bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }
}
