// Stand-in for Compose ui-graphics' DrawScope.drawImage$default under its shrunk name: compile-only.
package unnamed;

public final class z60 {
    private z60() {}

    public static void drawImage(DrawingScope scope, x6 image, wh colorFilter) {
        throw new UnsupportedOperationException();
    }
}
