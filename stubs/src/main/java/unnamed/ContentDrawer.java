// Stand-in for Compose ui's ContentDrawScope.
package unnamed;

/**
 * This is an abstract class here, whereas Compose UI's ContentDrawScope is an interface.
 */
public abstract class ContentDrawer {
    public DrawState drawState;

    public abstract float toPx(float dp);

    public abstract LayoutDirection getLayoutDirection();

    public abstract void drawContent();
}
