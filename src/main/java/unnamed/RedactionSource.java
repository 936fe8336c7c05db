package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Tag 20: the saved API keys, which the error log scrubs from every message. */
public final class RedactionSource implements Function0 {
    public final Context context;
    public final int tag;

    public RedactionSource(Context context, byte tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return new ProviderInfo(context).savedKeys();
    }
}
