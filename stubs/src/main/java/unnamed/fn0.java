// Stand-in for material3's IconButtonColors under its shrunk name (a = copy): colours are kept, not drawn.
package unnamed;

public final class fn0 {
    public final long container;
    public final long content;
    public final long disabledContainer;
    public final long disabledContent;

    public fn0(long container, long content, long disabledContainer, long disabledContent) {
        this.container = container;
        this.content = content;
        this.disabledContainer = disabledContainer;
        this.disabledContent = disabledContent;
    }

    public fn0 a(long container, long content, long disabledContainer, long disabledContent) {
        return new fn0(container, content, disabledContainer, disabledContent);
    }
}
