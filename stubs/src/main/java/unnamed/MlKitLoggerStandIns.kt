// Stand-in for the ML Kit common logger parts (and the Play services Task, Guava map and androidx.core locale list they use) that LocaleConfigFactory and ValueMapUtils name: declarations only where nothing runs; Task over a CompletableFuture.
package unnamed

import android.content.Context
import android.os.LocaleList
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture

/** Guava's ImmutableMap built from alternating keys and values. */
class CompactMap(size: Int, @Suppress("UNUSED_PARAMETER") table: Any?, entries: Array<Any?>) : HashMap<Any?, Any?>() {
    init {
        for (i in 0 until size) put(entries[2 * i], entries[2 * i + 1])
    }
}

/** Play services Task. */
abstract class AsyncResult {
    abstract fun isComplete(): Boolean
    abstract fun isSuccessful(): Boolean
    abstract fun getResult(): Any?
}

/** Play services' Task implementation, over a CompletableFuture. */
open class AsyncOutcome : AsyncResult() {
    @JvmField val future = CompletableFuture<Any?>()

    override fun isComplete() = future.isDone
    override fun isSuccessful() = future.isDone && !future.isCompletedExceptionally
    override fun getResult(): Any? = future.getNow(null)
    fun markCanceled() = future.cancel(false)
}

/** ML Kit's task executor: runs each callable on a pool thread. */
object MlTaskExecutor {
    @JvmStatic fun ensureInitialized() = Unit

    @JvmStatic fun submit(callable: Callable<*>): AsyncResult = AsyncOutcome().also { outcome ->
        CompletableFuture.supplyAsync { callable.call() }.whenComplete { value, error ->
            if (error == null) outcome.future.complete(value) else outcome.future.completeExceptionally(error)
        }
    }
}

class LoggerCallable(val owner: LocaleConfigFactory, kind: Byte) : Callable<Any?> {
    override fun call(): Any? = null
}

class OptionsCallable(val options: Options, kind: Byte) : Callable<Any?> {
    override fun call(): Any? = options.currentValue()
}

object AppInfo {
    @JvmStatic fun signatureOf(context: Context): String? = null
}

object SdkRegistry {
    @JvmStatic fun ensureLoaded() = Unit
}

/** DynamiteModule.getLocalVersion. */
object ModuleVersions {
    @JvmStatic fun localVersion(context: Context, module: String): Int = 0
}

/** androidx.core LocaleListCompat over its platform wrapper. */
class PlatformLocales(@JvmField val locales: LocaleList)
class LocaleListWrapper(@JvmField val impl: PlatformLocales)

/** The log event's app info that the logger fills. */
class LogContext(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField var packageName: String? = null
    @JvmField var appSignature: String? = null
    @JvmField var languages: Any? = null
    @JvmField var enabled: Boolean? = null
    @JvmField var tag: String? = null
    @JvmField var detail: String? = null
    @JvmField var versionName: String? = null
    @JvmField var level: Int? = null
    @JvmField var moduleVersion: Int? = null
}
