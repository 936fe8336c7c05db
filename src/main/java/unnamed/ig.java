package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Tag 5: the text box's send, onSubmit(text, direction), after which the box is emptied. Tag 6: a
 * card's copy, putting the translation on the clipboard.
 */
public final class ig implements Function0 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final byte tag;

    public ig(Object a, Object b, Object c, byte tag) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        if (tag == 5) {
            MutableState text = (MutableState) b;
            ((Function2) a).invoke(text.getValue(), ((MutableState) c).getValue());
            text.setValue("");
        } else {
            ((Clipboard) a).setText((String) b);
        }
        return kotlin.Unit.INSTANCE;
    }
}
