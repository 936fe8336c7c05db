// Stand-in for Firebase components (shaded in ML Kit) and the ML Kit component classes that ComponentFactory, ServiceFactory and ComponentDiscoverer build: declarations only, the app starts no ML Kit component runtime.
package unnamed

import android.content.Context
import java.util.concurrent.Executor

// Firebase components: ComponentContainer, the ComponentFactory lambdas under each caller's name, Provider.
interface ComponentContainer {
    fun get(type: Class<*>): Any?
    fun getAll(type: Class<*>): Any?
    fun setOf(type: Class<*>): Set<Any?>
}

interface ComponentProvider {
    fun create(container: ComponentContainer): Any?
}

interface ServiceProvider {
    fun createService(container: ComponentContainer): Any?
}

interface InstanceFactory {
    fun provide(lookup: ComponentContainer): Any?
}

interface Provider {
    fun get(): Any?
}

/** The identity byte[] transformer merged into the factories. */
interface Mapper {
    fun apply(value: Any?): Any?
}

class RegistrarEntry(val className: String, kind: Byte)

// ML Kit registrars' components, unidentified.
class RegistrarSet(val registrars: Set<Any?>)
class ComponentRegistrar(val type: Class<*>, val interceptors: Any?)
interface ApiEvents
interface SessionStore
interface PreferenceStore
interface NetworkMonitor
interface AnalyticsTracker
interface CacheStore
interface Clock
interface ChatService
interface ChatInterceptor
class ChatController(
    events: Any?, sessions: SessionStore?, preferences: PreferenceStore?, network: NetworkMonitor?,
    analytics: AnalyticsTracker?, cache: CacheStore?, clock: Clock?
)
class ApplicationContextProvider(val context: Context?)
interface ConfigStore
class ContextualService(val context: Context?, val config: ConfigStore?)
class ModelAdapter(val registry: ProviderRegistry?)
class InitTask(val service: Any?, kind: Byte) : Runnable {
    override fun run() = Unit
}

/** ML Kit's background executor. */
object BackgroundExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
