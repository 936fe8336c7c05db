/*
 * Builds the shared services from one Context: the settings, the keys, one HTTP client for the
 * provider factory, a main-thread supervisor scope, the playback queue, the translation session
 * and the conversation view model. Properties initialize in declaration order, so each one here
 * can use those declared above it.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

/** The app container: the stores and services the screens and the pipeline share. */
class ScreenModel(context: Context) {
    @JvmField val context: Context = context.applicationContext
    @JvmField val settingsStore = SettingsRepository(this.context)
    @JvmField val keys = ProviderInfo(this.context)
    @JvmField val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .pingInterval(20, TimeUnit.SECONDS)
        .build()
    @JvmField val providers = ProviderFactory(httpClient, keys, settingsStore, this.context)

    /** Where turns run: on the main thread, each failure kept in the error log without ending the others. */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, error ->
        ErrorLog.log(LogLevel.ERROR, "Pipeline", ErrorFormatter.describeError(error), error)
    })

    private lateinit var sessionRef: TranslationSession
    /**
     * The queue is built before the session that takes it, so its refresh callback reaches the
     * session through sessionRef, which the also block below sets. A refresh before then would
     * throw.
     */
    @JvmField val playbackQueue = PlaybackQueue { sessionRef.refresh() }

    @JvmField val session = TranslationSession(
        scope, settingsStore, providers, AudioSource(this.context), playbackQueue,
        HistoryStore(File(this.context.filesDir, "history.json")),
    ).also { sessionRef = it }

    @JvmField val conversation = ConversationViewModel(session, settingsStore, scope)

    /**
     * The speaker starts only in init, after every property above, sessionRef included, has been
     * set.
     */
    init {
        playbackQueue.launchSpeaker(scope)
    }
}
