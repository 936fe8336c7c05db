// Stand-in for material3's IconButtonColors: colours are kept, not drawn.
package unnamed;

public final class IconButtonColors {
    public final long container;
    public final long content;
    public final long disabledContainer;
    public final long disabledContent;

    public IconButtonColors(long container, long content, long disabledContainer, long disabledContent) {
        this.container = container;
        this.content = content;
        this.disabledContainer = disabledContainer;
        this.disabledContent = disabledContent;
    }

    /**
     * Takes all four as given; material3's copy keeps the current colour where Color.Unspecified
     * is passed.
     */
    public IconButtonColors copy(long container, long content, long disabledContainer, long disabledContent) {
        return new IconButtonColors(container, content, disabledContainer, disabledContent);
    }
}
