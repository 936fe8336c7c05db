package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** The provider page's "Clear" button (tag 11): removes the saved key and empties the field. */
public final class InfoLambda implements Function0 {
    public final ScreenModel model;
    public final ProviderType type;
    public final MutableState apiKey;
    public final byte tag;

    public InfoLambda(ScreenModel model, ProviderType type, MutableState apiKey, byte tag) {
        this.model = model;
        this.type = type;
        this.apiKey = apiKey;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        model.keys.clear(type);
        apiKey.setValue("");
        return kotlin.Unit.INSTANCE;
    }
}
