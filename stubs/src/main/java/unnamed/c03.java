// Stand-in for Compose UI's graphicsLayer modifier under its shrunk name: the View layer draws nothing of its own, so the modifier passes through.
package unnamed;

public final class c03 {
    private c03() {}

    public static j81 b(j81 modifier, float scaleX, float scaleY, float alpha, float translationX, float rotationX,
            long origin, Object shape, boolean clip, long ambientShadow, long spotShadow, int defaults) {
        return modifier;
    }
}
