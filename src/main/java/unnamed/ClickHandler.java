package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A settings list row's click: opens its page (tags 9 to 14: providers, listening, translation, voice, display, diagnostics). */
public final class ClickHandler implements Function0 {
    static final String[] ROUTES = {"providers", "listening", "translation", "voice", "display", "diagnostics"};

    public final Function1 open;
    public final byte tag;

    public ClickHandler(Function1 open, byte tag) {
        this.open = open;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        open.invoke(ROUTES[tag - 9]);
        return kotlin.Unit.INSTANCE;
    }
}
