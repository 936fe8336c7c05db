// Stand-in for Compose UI's Color helpers under their shrunk name: b(alpha, colour) = copy(alpha); fields g Transparent, b Black.
package unnamed;

public final class vp {
    public static final long g = 0L;
    public static final long b = 0xFF000000L << 32;

    private vp() {}

    public static long b(float alpha, long color) {
        long a = Math.round(Math.max(0F, Math.min(1F, alpha)) * 255F);
        return (color & ~(0xFFL << 56)) | (a << 56);
    }
}
