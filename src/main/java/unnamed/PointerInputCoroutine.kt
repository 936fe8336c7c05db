/*
 * Runs one of two pointer loops for a node, chosen by kind. Kind 0 treats the target as a drag
 * node. Any other kind runs the target's pointer input block with its event handler as the
 * receiver.
 */
package unnamed

import androidx.compose.runtime.withFrameMillis

class PointerInputCoroutine(
    val target: NodeBase,
    val kind: Byte
) {
    suspend operator fun invoke() {
        when (kind.toInt()) {
            0 -> drag()
            else -> handlePointerInput()
        }
    }

    // Waits for each signal, then refreshes the pending target once on the next frame.
    suspend fun drag() {
        val operation = target as PointerDragNode
        while (true) {
            // When signalChannel is null, no receive happens and the loop does not suspend at this
            // point.
            operation.signalChannel?.receive()
            if (operation.pending != null) {
                withFrameMillis { }
                operation.pending?.update()
            }
        }
    }

    suspend fun handlePointerInput() {
        val block = target as PointerInputNode
        with(block.pointerInputEventHandler) { block.invoke() }
    }
}
