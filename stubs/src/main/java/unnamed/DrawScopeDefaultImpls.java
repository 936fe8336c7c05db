// Stand-in for Compose ui-graphics' DrawScope.drawImage$default: compile-only.
package unnamed;

public final class DrawScopeDefaultImpls {
    private DrawScopeDefaultImpls() {}

    /**
     * Throws; Compose draws the image.
     */
    public static void drawImage(DrawingScope scope, ImageBitmap image, ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }
}
