package unnamed;

import kotlin.jvm.functions.Function3;

/** The provider page's fixed button labels (its composable singletons): save, clear, get a key, download and manage offline packs. */
public final class ButtonContents {
    public static final ComposableLambdaImpl BUTTON_PRIMARY = label(-1017541000, "Save");
    public static final ComposableLambdaImpl BUTTON_SECONDARY = label(-1017541001, "Clear");
    public static final ComposableLambdaImpl BUTTON_TERTIARY = label(-1017541002, "Get a key");
    public static final ComposableLambdaImpl BUTTON_ERROR = label(-1017541003, "Download offline packs");
    public static final ComposableLambdaImpl BUTTON_OFFLINE = label(-1017541004, "System speech settings");

    private ButtonContents() {
    }

    private static ComposableLambdaImpl label(int key, String text) {
        return new ComposableLambdaImpl(key, false, (Function3) (scope, composer, flags) -> {
            ViewComposables.text(text, null, rh0.of(composer).c);
            return kotlin.Unit.INSTANCE;
        });
    }
}
