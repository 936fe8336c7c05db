// Stand-in for Compose ui-graphics' Canvas.
package unnamed;

import android.graphics.Path;

public interface CanvasSurface {
    void drawPath(Path path, PaintHolder paint);

    void save();

    void restore();

    void translate(float dx, float dy);

    void clipRect(float left, float top, float right, float bottom, int clipOp);

    /** Clips to the rectangle, intersecting (clip op 1). */
    static void clipToRect(CanvasSurface canvas, Rect rect) {
        canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }
}
