// Stand-in for Compose UI's Color helpers: copy(alpha, colour) is Color.copy(alpha); Transparent and Black.
package unnamed;

public final class Color {
    public static final long Transparent = 0L;
    public static final long Black = 0xFF000000L << 32;

    private Color() {}

    public static long copy(float alpha, long color) {
        long a = Math.round(Math.max(0F, Math.min(1F, alpha)) * 255F);
        return (color & ~(0xFFL << 56)) | (a << 56);
    }
}
