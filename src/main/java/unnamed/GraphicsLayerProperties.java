/*
 * Mutable layer transform values: scales default to 1, camera distance to 8, translations and
 * rotations to 0, and the shadow color to black.
 */
package unnamed;

public final class GraphicsLayerProperties {

    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float translationX;
    public float translationY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance = 8.0f;
    public long ambientShadowColor = Color.Black;
}
