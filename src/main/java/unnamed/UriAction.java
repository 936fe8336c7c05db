package unnamed;

/** The releases row's click (tag 10): opens the releases page. */
public final class UriAction implements jg0 {
    public final LinkHandler handler;
    public final byte tag;

    public UriAction(LinkHandler handler, byte tag) {
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public final Object a() {
        handler.openUri("https://code.example/devuser/kalibabel/releases");
        return kotlin.Unit.INSTANCE;
    }
}
