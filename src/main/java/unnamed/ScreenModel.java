package unnamed;

import android.content.Context;

/** The app container: the stores and services the screens and the pipeline share. */
public final class ScreenModel {
    public final Context context;
    public final SettingsRepository settingsStore;
    public final ProviderInfo keys;

    public ScreenModel(Context context) {
        this.context = context.getApplicationContext();
        this.settingsStore = new SettingsRepository(this.context);
        this.keys = new ProviderInfo(this.context);
    }
}
