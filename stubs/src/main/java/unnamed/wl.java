// Stand-in for material3's CardColors under its shrunk name (a = copy): colours are kept, not drawn.
package unnamed;

public final class wl {
    public final long container;
    public final long content;
    public final long disabledContainer;
    public final long disabledContent;

    public wl(long container, long content, long disabledContainer, long disabledContent) {
        this.container = container;
        this.content = content;
        this.disabledContainer = disabledContainer;
        this.disabledContent = disabledContent;
    }

    public wl a(long container, long content, long disabledContainer, long disabledContent) {
        return new wl(container, content, disabledContainer, disabledContent);
    }
}
