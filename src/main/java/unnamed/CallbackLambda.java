/*
 * Applies a picked id through the bound settings update, then clears the selection state. Tag 10
 * writes the id into the models map; every other tag hands it to an ActionLambda with tag 25.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import email.sshah.kalibabel.data.AppSettings;
import email.sshah.kalibabel.data.SettingKeys;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/** A picked entry of a capability page's editor: 10 a model (saved for provider and capability), 11 a voice (for the editor's language slot); the editor closes. */
public final class CallbackLambda implements Function1 {
    public final FunctionReference update;
    public final ProviderType type;
    public final Object target;
    public final MutableState selection;
    public final byte tag;

    public CallbackLambda(FunctionReference update, ProviderType type, Object target, MutableState selection, byte tag) {
        this.update = update;
        this.type = type;
        this.target = target;
        this.selection = selection;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object picked) {
        String id = (String) picked;
        if (tag == 10) {
            // The key is made from the provider type and capability, so MapsKt.plus replaces any
            // model saved earlier for that same pair.
            String key = SettingKeys.settingKey(type, (Capability) target);
            update.invoke((kotlin.jvm.functions.Function1) settings -> AppSettings.copy((AppSettings) settings, null, null, null, null, null,
                    MapsKt.plus((Map) ((AppSettings) settings).models, new Pair(key, id)), null, null, null, 0, false, null, null,
                    false, false, null, 0, null, null, false, false, false, 0.0F, false, false, false, false, false, false,
                    0x1FFFFFFF & ~32));
        } else {
            // The voice id goes with the provider type and the target, the editor's language slot,
            // into ActionLambda tag 25, which update then applies.
            update.invoke(new ActionLambda(type, target, id, (byte) 25));
        }
        // Cleared after either branch, so the editor closes whether a model or a voice was picked.
        selection.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
