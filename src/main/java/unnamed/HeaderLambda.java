package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;

/** List header content; tag 1 heads a list of entries with a selected entry. */
public final class HeaderLambda {
    public final Context context;
    public final MutableState entries;
    public final MutableState selected;
    public final byte tag;

    public HeaderLambda(Context context, MutableState entries, MutableState selected, byte tag) {
        this.context = context;
        this.entries = entries;
        this.selected = selected;
        this.tag = tag;
    }
}
