package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable slots: with a provider, 2 the key field's label, 3 the base URL field's label, 4 its
 * placeholder (the catalogue's URL); with a content lambda, 2 an expanded section's rows (a column)
 * and 0 an info panel's body.
 */
public final class ContentSlotLambda implements Function2 {
    public final Object value;
    public final byte tag;

    public ContentSlotLambda(Object value, byte tag) {
        this.value = value;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        rh0 composer = rh0.of(composerArg);
        if (value instanceof ProviderSettings) {
            ProviderSettings details = (ProviderSettings) value;
            String text = tag == 2 ? "API key" : tag == 3 ? "Base URL" : String.valueOf(details.defaultBaseUrl);
            ViewComposables.text(text, null, composer.c);
        } else if (tag == 2) {
            ViewComposables.column(null, (c, f) -> {
                ((Function3) value).invoke(ColumnScope.INSTANCE, c, 0);
                return kotlin.Unit.INSTANCE;
            }, composer.c);
        } else {
            ((Function2) value).invoke(composer.c, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
