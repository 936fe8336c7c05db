// Stand-in for the library names TaggedState's library kinds call (Compose selection layout and text-field selection, Play services TaskApiCall and Tasks queue, ML Kit log-event encoding over firebase-encoders): declarations only, nothing in the app runs those kinds.
package unnamed

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import java.io.IOException
import java.io.OutputStream
import java.io.UnsupportedEncodingException

// Compose foundation SelectableInfo / CrossStatus / TextFieldSelectionState / SelectionAdjustment.
class CrossingInfo(@JvmField val start: Int, @JvmField val end: Int)

interface CrossingAnchor

enum class Crossing { CROSSED, NOT_CROSSED, COLLAPSED }

interface SelectionPosition {
    val content: SelectionText
}

interface SelectionText {
    val text: String
}

interface Observer {
    // SelectionAdjustment's Character / Word / Paragraph as GestureWaitKt names them.
    companion object {
        val Character: Observer = object : Observer {}
        val Word: Observer = object : Observer {}
        val Line: Observer = object : Observer {}
    }
}

enum class SelectionMode { Cursor, Selection }

interface SelectionController {
    fun clearSelection(range: TextRange?)

    fun resolveOffset(position: SelectionPosition, offset: Long, isStart: Boolean, previous: Boolean, observer: Observer, adjust: Boolean, extra: Any?): Long

    fun setMode(mode: SelectionMode)

    // The text-field selection state as GestureWaitKt reads it.
    val textState: LegacyTextFieldState?
    var lastOffset: Int
    val handle: Handle?
    var startPosition: Long
    fun isEnabled(): Boolean
    fun value(): SelectionPosition
    fun setActive(active: Boolean)
}

// Kind 2's payload and the range its release restores (flag, extra), as GestureWaitKt names them.
val TaggedState.selection: Any? get() = payload
var TaggedState.hasRange: Boolean
    get() = flag
    set(value) { flag = value }
var TaggedState.range: TextRange?
    get() = extra as TextRange?
    set(value) { extra = value }

// Play services TaskApiCall, TelemetryData, the service stub, Preconditions, TaskCompletionSource; Tasks zzq / Task.
class ClientHolder(@JvmField val client: Any?)

interface ClientExtra

class ServiceRequest(@JvmField val body: Any?)

abstract class ConnectedClient : com.google.android.gms.common.internal.BaseGmsClient()

interface RequestParcelable {
    fun writeToParcel(parcel: Parcel, flags: Int)
}

abstract class ServiceStub(@JvmField val descriptor: String, @JvmField val binder: IBinder) : IInterface

object Preconditions {
    @JvmStatic
    fun checkNotNull(value: Any?, message: String): Any = value ?: throw NullPointerException(message)
}

interface ResultCallback {
    fun onResult(result: Any?)
}

interface Target

interface QueuedAction {
    fun run(target: Target)
}

// ML Kit internal logging (options, the log-event builder and its logger) over firebase-encoders' proto encoder.
class Options(@Suppress("UNUSED_PARAMETER") flags: Int) {
    @JvmField
    var enabled = true

    @JvmField
    var verbose: Boolean? = null

    /** The version name the options report (LocaleConfigFactory's fallback). */
    fun currentValue(): String? = null
}

class LoggerWrapper(@JvmField val options: Options)

class LogEventBuilder {
    @JvmField
    var logger: LoggerWrapper? = null
}

class LogEvent(@JvmField val builder: LogEventBuilder)

object RequestBodies {
    @JvmStatic
    fun prepare() = Unit
}

class EncoderBuilder(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    @JvmField
    val encoders = HashMap<Any?, Any?>()

    @JvmField
    val extraEncoders = HashMap<Any?, Any?>()
}

interface Registry {
    @Throws(UnsupportedEncodingException::class)
    fun configure(builder: EncoderBuilder)

    companion object {
        @JvmField
        val DEFAULT: Registry = object : Registry {
            override fun configure(builder: EncoderBuilder) = Unit
        }
    }
}

class EncodingContext(val stream: OutputStream, val encoders: Map<*, *>, val extraEncoders: Map<*, *>)

interface EncoderGenerators {
    @Throws(IOException::class)
    fun accept(value: Any?, context: EncodingContext)
}

class EncodingException(message: String) : RuntimeException(message)
