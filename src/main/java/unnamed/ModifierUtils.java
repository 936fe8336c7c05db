/*
 * Wraps the color and shape in a ColorBackground and passes it to the modifier's c method,
 * returning that result.
 */
package unnamed;

public abstract class ModifierUtils {
    public static final Modifier background(Modifier modifier, long color, Shape shape) {
        return modifier.c(new ColorBackground(color, shape));
    }
}
