// Stand-in for foundation-layout's PaddingValues under its shrunk name (kept, not drawn).
package unnamed;

public final class xh1 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public xh1(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
