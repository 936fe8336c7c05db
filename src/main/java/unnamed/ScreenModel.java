package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The app container: the stores and services the screens and the pipeline share. */
public final class ScreenModel {
    public final Context context;
    public final SettingsRepository settingsStore;
    public final ProviderInfo keys;
    public final OkHttpClient httpClient;
    public final ProviderFactory providers;

    public ScreenModel(Context context) {
        this.context = context.getApplicationContext();
        this.settingsStore = new SettingsRepository(this.context);
        this.keys = new ProviderInfo(this.context);
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .pingInterval(20, TimeUnit.SECONDS)
                .build();
        this.providers = new ProviderFactory(httpClient, keys, settingsStore);
    }
}
