package unnamed;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;

import email.sshah.kalibabel.data.AppSettings;

import kotlin.jvm.functions.Function1;

/**
 * DisposableEffect(busy, keepScreenOn): the screen stays on while the conversation is busy and
 * the setting asks for it; leaving the effect lets it go off again.
 */
public final class lw implements Function1 {
    public final byte tag;
    public final View view;
    public final State settingsValue;
    public final boolean busy;

    public lw(byte tag, View view, State settingsValue, boolean busy) {
        this.tag = tag;
        this.view = view;
        this.settingsValue = settingsValue;
        this.busy = busy;
    }

    @Override
    public final Object invoke(Object scope) {
        View view = this.view;
        view.setKeepScreenOn(busy && ((AppSettings) settingsValue.getValue()).keepScreenOn);
        return (DisposableEffectResult) () -> view.setKeepScreenOn(false);
    }
}
