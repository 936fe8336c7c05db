package unnamed;

import android.content.Context;

/** Tag 20: the saved API keys, which the error log scrubs from every message. */
public final class RedactionSource implements jg0 {
    public final Context context;
    public final int tag;

    public RedactionSource(Context context, byte tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final Object a() {
        return new ProviderInfo(context).savedKeys();
    }
}
