// Stand-in for Compose UI's graphicsLayer modifier: the View layer draws nothing of its own, so the modifier passes through.
package unnamed;

public final class GraphicsLayerModifierKt {
    private GraphicsLayerModifierKt() {}

    public static j81 graphicsLayer(j81 modifier, float scaleX, float scaleY, float alpha, float translationX, float rotationX,
            long origin, Object shape, boolean clip, long ambientShadow, long spotShadow, int defaults) {
        return modifier;
    }
}
