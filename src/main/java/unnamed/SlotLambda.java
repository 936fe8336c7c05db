/*
 * Draws one text for a provider page slot, chosen by tag. Tag 4 shows the ProviderSettings
 * description; any other tag reads value as a Boolean state, showing "Testing…" while it is true
 * and "Test connection" otherwise.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

/** Provider page slots with a receiver: 4 the provider's description card, 5 the test button's label. */
public final class SlotLambda implements Function3 {
    public final Object value;
    public final byte tag;

    public SlotLambda(Object value, byte tag) {
        this.value = value;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        String text = tag == 4 ? ((ProviderSettings) value).description
                : (Boolean) ((State) value).getValue() ? "Testing…" : "Test connection";
        ViewComposables.text(text, null, rh0.of(composer).c);
        return kotlin.Unit.INSTANCE;
    }
}
