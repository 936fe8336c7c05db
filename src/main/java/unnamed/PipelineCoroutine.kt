/*
 * Packs three unrelated suspend jobs into one class, chosen by a kind byte that each public
 * constructor fixes. Each constructor stores its arguments in the generic owner, id, payload,
 * scope, config and extra slots, and invoke casts them back by kind. Kind 0 prepares and runs a
 * runner in an event scope taken from the receiver. Kind 1 replays a turn through the session and
 * always closes its channel session. Kind 2 resolves a text size on the resolver's dispatcher and
 * publishes it scaled. The casts in invoke must match each constructor's slot order.
 */
package unnamed

import email.sshah.kalibabel.data.AppSettings
import email.sshah.kalibabel.pipeline.Turn
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class PipelineCoroutine private constructor(
    val kind: Byte,
    val owner: Any?,
    val id: Long,
    val payload: Any?,
    val scope: Any?,
    val config: Any?,
    val extra: Any?
) {
    constructor(
        session: TranslationSession,
        id: Long,
        turn: Turn,
        channelSession: ChannelSession,
        settings: AppSettings,
        listener: TurnListener
    ) : this(1, session, id, turn, channelSession, settings, listener)

    /**
     * The size travels in the id slot as its packed Long, and lastSize goes in scope, where kind 2
     * compares the scaled result against it.
     */
    constructor(
        resolver: SizeResolver,
        text: String,
        size: PixelSize,
        lastSize: PixelSize?,
        editor: EditorState,
        unitScale: UnitScale
    ) : this(2, resolver, size.packedValue, text, lastSize, editor, unitScale)

    constructor(
        runner: Runner,
        coordinator: Coordinator,
        request: Request,
        id: Long,
        callback: (Any?) -> Any?
    ) : this(0, null, id, runner, coordinator, request, callback)

    suspend operator fun invoke(receiver: Any?) {
        when (kind.toInt()) {
            0 -> {
                val request = config as Request
                val coordinator = scope as Coordinator
                val runner = payload as Runner
                runner.current = coordinator.prepare(request, id)
                val block = RunBlock(coordinator, runner, extra as (Any?) -> Any?, receiver as EventScope)
                val onDone = MergedAction(coordinator, runner, request, 3)
                runner.run(block, onDone)
            }
            1 -> {
                val channelSession = scope as ChannelSession
                try {
                    val session = owner as TranslationSession
                    val turn = payload as Turn
                    val settings = config as AppSettings
                    val listener = extra as TurnListener
                    session.processTurn(id, turn.translation, channelSession, settings, listener, true)
                } catch (e: CancellationException) {
                    // Only exceptions other than cancellation are logged and turned into an error
                    // message in the session state.
                    throw e
                } catch (e: Exception) {
                    ErrorLog.log(LogLevel.ERROR, "Replay", ErrorFormatter.describeError(e), e)
                    val session = owner as TranslationSession
                    val userMessage = ErrorFormatter.describeError(e)
                    session.state.update { it.copy(error = userMessage) }
                } finally {
                    channelSession.close()
                }
            }
            else -> {
                val unitScale = extra as UnitScale
                val text = payload as String
                val editor = config as EditorState
                val resolver = owner as DefaultSizeResolver
                val size = PixelSize(id)
                // Resolution is skipped for empty text or an empty size, which leaves resolved
                // null so nothing is published.
                val resolved: PixelSize? = if (text.isNotEmpty() && !size.isEmpty) {
                    withContext(resolver.dispatcher, DispatchTask(resolver, ResolveSizeTask(text, size, resolver), 4))
                } else {
                    null
                }
                // Scales the resolved size and publishes it only while the editor still shows the same text and scale.
                if (resolved != null) {
                    val packed = resolved.packedValue
                    // The packed Long holds one dimension in its high 32 bits and the other in its
                    // low 32, and each is converted through unitScale. For example, (10 shl 32) or
                    // 20 yields sizeOf(toPixels(10), toPixels(20)).
                    val scaled = sizeOf(
                        unitScale.toPixels((packed shr 32).toInt()),
                        unitScale.toPixels((packed and 0xffffffffL).toInt())
                    )
                    // A size equal to lastSize is not published again.
                    if (scaled != scope as PixelSize? &&
                        editor.currentValue().document.text == text &&
                        unitScale === editor.unitScale
                    ) {
                        editor.stateFlow.offer(EditorState.withSize(editor.currentValue().document, scaled))
                        editor.lastSize = scaled
                    }
                }
            }
        }
    }
}
