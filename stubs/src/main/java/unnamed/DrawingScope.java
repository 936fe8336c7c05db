// Stand-in for Compose ui-graphics' DrawScope (with Density): compile-only, the View-backed UI draws through Views.
package unnamed;

/**
 * Every default here throws UnsupportedOperationException, whereas in Compose Density's
 * conversions are computed from density and fontScale, and DrawScope's size and center come from
 * its draw context.
 */
public interface DrawingScope {
    default DrawContextImpl drawContext() { throw new UnsupportedOperationException(); }
    default FormBuilder getDrawContext() { throw new UnsupportedOperationException(); }
    default int roundToPx(long size) { throw new UnsupportedOperationException(); }
    default int roundToPx(float px) { throw new UnsupportedOperationException(); }
    default float toDp(long size) { throw new UnsupportedOperationException(); }
    default float toFloatDp(long size) { throw new UnsupportedOperationException(); }
    default float toDpFromInt(int px) { throw new UnsupportedOperationException(); }
    default float toDpFromPx(float px) { throw new UnsupportedOperationException(); }
    default float toPxFromDp(float dp) { throw new UnsupportedOperationException(); }
    default long toSize(long size) { throw new UnsupportedOperationException(); }
    default long toPxFromSize(long size) { throw new UnsupportedOperationException(); }
    default long toSpFromDp(float dp) { throw new UnsupportedOperationException(); }
    default long toSpFromFloat(float size) { throw new UnsupportedOperationException(); }
    default float getDensity() { throw new UnsupportedOperationException(); }
    default float getFontScale() { throw new UnsupportedOperationException(); }
    default long getSize() { throw new UnsupportedOperationException(); }
    default long getCenter() { throw new UnsupportedOperationException(); }
    default LayoutDirectionValue getLayoutDirection() { throw new UnsupportedOperationException(); }
    /**
     * The draw calls also throw rather than paint anything.
     */
    default void drawCircleTo(long color, long alpha, long blendMode, int style) { throw new UnsupportedOperationException(); }
    default void drawImageTo(BitmapImage image, long offset, long size, long alpha, float blend, ColorTint filter, int quality) { throw new UnsupportedOperationException(); }
    default void drawArcTo(long topLeft, long size, long color, float alpha, int style) { throw new UnsupportedOperationException(); }
    default void drawPath(PathShape path, long color) { throw new UnsupportedOperationException(); }
    default void drawPathTo(PathShape path, BrushPaint paint, float alpha, StrokeStyle style, int colorFilter) { throw new UnsupportedOperationException(); }
    default void drawRectTo(long color, float alpha, long cornerRadius, StrokeStyle style) { throw new UnsupportedOperationException(); }
    default void drawRoundRectTo(long offset, long topLeft, long alpha, long cornerRadius) { throw new UnsupportedOperationException(); }
    default void drawLineTo(long color, float start, float end, long alpha, long quality, StrokeStyle style) { throw new UnsupportedOperationException(); }
}
