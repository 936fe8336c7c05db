// Stand-in for Compose ui-graphics' Color: a color packed in a long (sRGB in the high 32 bits), boxed or as its
// static helpers (copy(alpha, colour) is Color.copy(alpha); Transparent and Black).
package unnamed;

public final class Color {
    public static final long Transparent = 0L;
    public static final long Black = 0xFF000000L << 32;
    /** TransformOrigin.Center (0.5, 0.5) packed, for the menu that names TransformOrigin so. */
    public static final long initial = 0x3F0000003F000000L;
    public final long packed;

    public Color(long packed) {
        this.packed = packed;
    }

    public static float alpha(long color) {
        if ((color & 0x3FL) == 0) {
            return ((color >>> 56) & 0xFF) / 255.0F;
        }
        return ((color >>> 6) & 0x3FF) / 1023.0F;
    }

    public static long copy(float alpha, long color) {
        if ((color & 0x3FL) == 0) {
            return ((long) (alpha * 255.0F + 0.5F) & 0xFF) << 56 | (color & 0x00FFFFFF00000000L);
        }
        return (color & ~(0x3FFL << 6)) | ((long) (alpha * 1023.0F + 0.5F) & 0x3FF) << 6;
    }
}
