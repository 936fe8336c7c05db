// Stand-in for the icon lambda of a Compose foundation text context menu item.
package unnamed;

public final class IconLambda {
    public final TextMenuItem item;
    public final byte tag;

    public IconLambda(TextMenuItem item, byte tag) {
        this.item = item;
        this.tag = tag;
    }
}
