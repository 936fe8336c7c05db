package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Click lambdas merged into one class; tag 14 holds a text context menu item and its menu session.
 * On the provider page 22 opens and 23 closes the region menu, 24 and 25 open the voice picker for
 * language A or B; on a capability page 27, 28 and 29 close the provider, model or voice editor.
 */
public final class ClickLambda implements Function0 {
    public final Object first;
    public final Object second;
    public final byte tag;

    public ClickLambda(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    public ClickLambda(Object first, byte tag) {
        this(first, null, tag);
    }

    @Override
    public final Object invoke() {
        MutableState state = (MutableState) first;
        switch (tag) {
            case 22:
                state.setValue(Boolean.TRUE);
                break;
            case 23:
                state.setValue(Boolean.FALSE);
                break;
            case 24:
                state.setValue("A");
                break;
            case 25:
                state.setValue("B");
                break;
            case 27:
            case 28:
            case 29:
                state.setValue(null);
                break;
            default:
                Logger2.unreachable();
        }
        return kotlin.Unit.INSTANCE;
    }
}
