/*
 * Tries to open the system text-to-speech settings and reports the result through the status
 * state: null when the activity starts, a message when starting it throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** The offline section's second button (tag 29): opens the system's speech settings, where its voices and packs are managed. */
public final class ContextLambda implements Function0 {
    public final Context context;
    public final MutableState status;
    public final byte tag;

    public ContextLambda(Context context, MutableState status, byte tag) {
        this.context = context;
        this.status = status;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a Context that is not an Activity.
            context.startActivity(new Intent("com.android.settings.TTS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            status.setValue(null);
        } catch (RuntimeException e) {
            status.setValue("The system speech settings could not be opened.");
        }
        return kotlin.Unit.INSTANCE;
    }
}
