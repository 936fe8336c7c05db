// Stand-in for material3's CardColors: colours are kept, not drawn.
package unnamed;

public final class CardColors {
    public final long container;
    public final long content;
    public final long disabledContainer;
    public final long disabledContent;

    public CardColors(long container, long content, long disabledContainer, long disabledContent) {
        this.container = container;
        this.content = content;
        this.disabledContainer = disabledContainer;
        this.disabledContent = disabledContent;
    }

    /**
     * Every argument is taken as given, while material3 keeps the old colour for
     * Color.Unspecified.
     */
    public CardColors copy(long container, long content, long disabledContainer, long disabledContent) {
        return new CardColors(container, content, disabledContainer, disabledContent);
    }
}
