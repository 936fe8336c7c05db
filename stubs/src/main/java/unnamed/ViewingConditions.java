// Stand-in for the colour library's CAM16 ViewingConditions (DEFAULT and the factors Cam16Converter reads): compile-only, the View-backed UI builds no tonal palette.
package unnamed;

public final class ViewingConditions {
    public static ViewingConditions DEFAULT;
    public float[] rgbD;
    public float fl, nbb, aw, c, z, nc, ncb, n, flRoot;
}
