package unnamed;

import kotlin.jvm.functions.Function2;

/** A text slot (a row's title, a field's label or hint): tags 9 to 12. */
public final class LabelLambda implements Function2 {
    public final String text;
    public final byte tag;

    public LabelLambda(String text, byte tag) {
        this.text = text;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ViewComposables.text(text == null ? "" : text, null, rh0.of(composer).c);
        return kotlin.Unit.INSTANCE;
    }
}
