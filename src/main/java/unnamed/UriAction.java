/*
 * Click handler that opens one fixed web address through the given LinkHandler; the tag is stored
 * but does not change what invoke does.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The releases row's click (tag 10): opens the releases page. */
public final class UriAction implements Function0 {
    public final LinkHandler handler;
    public final byte tag;

    public UriAction(LinkHandler handler, byte tag) {
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        handler.openUri("https://code.example/devuser/kalibabel/releases");
        return kotlin.Unit.INSTANCE;
    }
}
