// Stand-in for the drawable icon lambdas of Compose foundation's text context menu.
package unnamed;

public final class DrawableIconLambda {
    public final android.graphics.drawable.Drawable drawable;
    public final byte tag;

    public DrawableIconLambda(android.graphics.drawable.Drawable drawable, byte tag) {
        this.drawable = drawable;
        this.tag = tag;
    }
}
