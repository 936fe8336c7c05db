// Stand-in for Compose foundation's BackgroundElement (the View layer draws no background).
package unnamed;

public final class ColorBackground implements Modifier {
    public ColorBackground(long color, Shape shape) {
    }
}
