// Stand-in for the library parts TaskRunnable's three bodies name (DataTransport's scheduler and backends, androidx.core's reply runnable, ML Kit's close guard and its leak log event): declarations only, nothing in the app posts these runnables.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Logger

// DataTransport: DefaultScheduler, TransportContext, EventInternal, BackendRegistry, TransportBackend, SynchronizationGuard.
class TransportContext(@JvmField val backendName: String)
class TransportEvent
interface TransportBackend
interface BackendAdapter : TransportBackend {
    fun decorate(event: TransportEvent): TransportEvent
}
class BackendRegistry {
    fun get(name: String): TransportBackend? = null
}
class SynchronizationGuard {
    fun runGuarded(task: Runnable) = task.run()
}
class EventScheduler(@JvmField val backendRegistry: BackendRegistry, @JvmField val guard: SynchronizationGuard) {
    companion object {
        @JvmField val LOGGER: Logger = Logger.getLogger(EventScheduler::class.java.name)
    }
}
class SchedulerTask(val scheduler: EventScheduler, val context: TransportContext, val event: TransportEvent, kind: Byte) : Runnable {
    override fun run() = Unit
}

// androidx.core's Consumer and the runnable that hands it a result.
interface ResultReceiver {
    fun accept(value: Any?)
}
class HandlerTask(val receiver: ResultReceiver, val value: Any?, kind: Byte) : Runnable {
    override fun run() = receiver.accept(value)
}

// ML Kit CloseGuard and the HANDLE_LEAKED log event.
class LeakGuard(@JvmField val resourceName: String) {
    @JvmField val closed = AtomicBoolean()
}
class OptionalValue(private val value: Any?) {
    fun isPresent() = value != null
    fun get() = value
}
class EventLogger(@JvmField val nameOverride: OptionalValue, @JvmField val fallbackName: String)
fun interface NameResolver {
    fun resolve(name: String): String

    companion object {
        @JvmField val DEFAULT = NameResolver { it }
    }
}
enum class StatusKind(@JvmField val selected: Boolean) { UNKNOWN(false) }
enum class EventType { HANDLE_LEAKED }
class InfoBuilder(kind: Byte, flag: Boolean) {
    @JvmField var status: StatusKind? = null
}
class ReportInfo(val builder: InfoBuilder)
class LeakReport(kind: Byte, flag: Boolean) {
    @JvmField var details: ReportInfo? = null
}
class LeakEvent(val report: LeakReport)
class LogTask(val logger: EventLogger, val event: LeakEvent, val type: EventType, val name: String, kind: Byte) : Runnable {
    override fun run() = Unit
}
