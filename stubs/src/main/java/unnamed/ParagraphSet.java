// Stand-in for Compose ui-text's MultiParagraph: the laid-out paragraphs of a text.
package unnamed;

import java.util.ArrayList;

public abstract class ParagraphSet {
    public ArrayList infos;
    public float width;
    public float height;
    public boolean exceedsMaxLines;

    public abstract void paint(CanvasSurface canvas, BrushStyle brush, float alpha, ShadowStyle shadow, DecorationStyle decoration, DrawingStyle drawStyle);

    public static void paint(ParagraphSet paragraphs, CanvasSurface canvas, BrushStyle brush, float alpha, ShadowStyle shadow, DecorationStyle decoration, DrawingStyle drawStyle) {
        paragraphs.paint(canvas, brush, alpha, shadow, decoration, drawStyle);
    }
}
