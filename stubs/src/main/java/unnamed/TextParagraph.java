// Stand-in for Compose ui-text's AndroidParagraph.
package unnamed;

public abstract class TextParagraph {
    public float height;

    public abstract void paint(CanvasSurface canvas, long color, ShadowStyle shadow, DecorationStyle decoration, DrawingStyle drawStyle);
}
