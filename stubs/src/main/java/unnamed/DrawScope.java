// Stand-in for Compose foundation's text draw scope with its region drawer (TextLayout paint of a range): compile-only, the View-backed UI draws no text itself.
package unnamed;

public interface DrawScope {
    static void drawRegion(DrawScope scope, DrawRegion region, int start, int end) {
        throw new UnsupportedOperationException();
    }
}
