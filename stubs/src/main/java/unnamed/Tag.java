// Stand-in for the label lambdas of Compose foundation's text context menu items.
package unnamed;

public final class Tag {
    public final Object item;
    public final byte tag;

    public Tag(Object item, byte tag) {
        this.item = item;
        this.tag = tag;
    }
}
