package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What SpeechRecognitionCoroutine's screen bodies read (variant 3 shows and clears the screen's
 * message, variant 10 warms up a provider): no screen builds them yet.
 */
interface ScreenViewModel {
    val state: MutableStateFlow<Any?>
    val registry: HandlerRegistry
}

interface ScreenState {
    val message: String?

    fun copy(first: Any?, second: Any?, level: Float, message: String?, fifth: Any?, sixth: Any?, mask: Int): ScreenState

    companion object {
        @JvmStatic
        fun copy(state: ScreenState, first: Any?, second: Any?, level: Float, message: String?, fifth: Any?, sixth: Any?, mask: Int) =
            state.copy(first, second, level, message, fifth, sixth, mask)
    }
}

class HandlerKey

interface HandlerRegistry {
    fun hasHandler(key: HandlerKey): Boolean

    fun handlerFor(key: HandlerKey): KeyHandler
}

interface KeyHandler {
    fun handle(values: LinkedHashMap<*, *>, continuation: Continuation<*>): Any?
}
