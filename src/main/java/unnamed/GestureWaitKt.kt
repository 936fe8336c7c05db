/*
 * Text-selection pointer gestures built on a DensityDelegate: waiting for an event whose changes
 * are all settled, a click handler that starts or extends a selection, a long-press start, and a
 * press that waits up to a timeout for an up or a drag. Each gesture reads only the first change
 * of the given event and then follows that pointer through drag. When the drag finishes, every
 * consumable change in the node's current event is consumed. Cleanup always runs on the way out:
 * releaseSelection in a finally block, or onCancel when the coroutine is cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException
import unnamed.Observer as SelectionMode
import unnamed.SelectionController as SelectionState

/**
 * Suspends until the next event with no non-settled changes, then returns.
 */
public suspend fun DensityDelegate.pollUntilSettled(): PointerEvent {
    // Any unsettled change restarts the wait with a fresh event, so the event that is returned has
    // every change settled; an event with no changes is returned at once.
    loop@while (true) {
        val event = this.awaitPointerType(PointerPass.Main)
        val changes = event.changes
        for (i in changes.indices) {
            if (!ChangeFilter.isSettled(changes[i])) {
                continue@loop
            }
        }

        return event
    }
}

/**
 * Starts or updates a selection at the first change of [event] and follows its drag.
 * [TaggedState.releaseSelection] is called once the drag has ended.
 */
public suspend fun DensityDelegate.consumeUpEvent(
    tagged: TaggedState,
    config: GestureConfig,
    event: PointerEvent
) {
    // An event with no changes throws IndexOutOfBoundsException here.
    val change = event.changes[0]
    val state = tagged.selection as SelectionState
    if (event.modifiers and 1 != 0) {
        // Modifier bit 0 held: update the selection without starting a new one
        val position = change.position
        val dispatcher = state.textState
        if (dispatcher != null && dispatcher.layoutResult() != null && state.isEnabled()) {
            state.lastOffset = -1
            state.handle?.let(Handle::release)

            // Extending keeps the current value and passes false for the start flag, always in
            // Character mode, whatever the click count.
            tagged.updateSelection(
                state.value(), position, false, SelectionMode.Character
            )
            // The finally block runs releaseSelection even when drag throws or the coroutine is
            // cancelled.
            try {
                change.consume()
                val consumeUp = drag(change.id) { dragChange ->
                    val current = tagged.selection as SelectionState
                    tagged.updateSelection(current.value(), dragChange.position, false, SelectionMode.Character)
                }
                if (consumeUp) {
                    this.node.currentEvent.changes.forEach { if (ChangeFilter.isConsumable(it)) it.consume() }
                }
            } finally {
                tagged.releaseSelection()
            }
        }
    } else {
        // Any click count other than 1 or 2 gives Line mode. For example, 3 gives Line, and so
        // does 0.
        val selectionMode = when (config.clicks) {
            1 -> SelectionMode.Character
            2 -> SelectionMode.Word
            else -> SelectionMode.Line
        }
        val up_change = change.position
        val dispatcher = state.textState
        // When this check fails, the function returns before the try block, so releaseSelection is
        // not called on this path.
        if (state.isEnabled() && state.value().content.text.length != 0 &&
            dispatcher != null && dispatcher.layoutResult() != null
        ) {
            state.handle?.let(Handle::release)
            state.startPosition = up_change
            state.lastOffset = -1
            state.setActive(true)

            val end = tagged.updateSelection(
                state.value(), state.startPosition, true, selectionMode
            )
            // For double clicks and more, the value returned by the first update is also stored as
            // the tagged range.
            if (config.clicks >= 2) {
                tagged.hasRange = true
                tagged.range = TextRange(end)
            }
        } else {
            /* nothing to select */
            return
        }
        try {
            // Word and Line modes consume on release in any case. A Character click consumes only
            // after at least one drag callback sets this flag, so a plain click leaves the final
            // changes unconsumed.
            var consumeDown = selectionMode != SelectionMode.Character
            val consumeUp = drag(change.id) { dragChange ->
                val current = tagged.selection as SelectionState
                tagged.updateSelection(current.value(), dragChange.position, false, selectionMode)
                consumeDown = true
            }
            if (consumeUp && consumeDown) {
                this.node.currentEvent.changes.forEach { if (ChangeFilter.isConsumable(it)) it.consume() }
            }
        } finally {
            tagged.releaseSelection()
        }
    }
}

/**
 * Waits for a long press of the first change of [event]. When it lands within the pointer slop
 * of that change, a selection starts there and follows the drag.
 */
public suspend fun DensityDelegate.waitForLongPressOrCancel(
    callbacks: GestureCallbacks,
    event: PointerEvent
) {
    try {
        val change = event.changes.first()
        // A null result returns quietly, before onStart, so no callback fires.
        val longPress = awaitLongPressOrCancel(change.id) ?: return
        val press = longPress.position
        val thres = pointerSlop(this.getNodeConfig(), change.type)
        // The press must land strictly inside the slop. With a slop of 8 and a distance of exactly
        // 8, no selection starts.
        if (!(Offsets.distance(Offsets.minus(change.position, press)) < thres)) {
            return
        }
        callbacks.onStart(press, SelectionModes.Initial)
        val finished = drag(longPress.id) { callbacks.onDrag(it.position) }
        if (finished) {
            for (cs in this.node.currentEvent.changes) {
                if (ChangeFilter.isConsumable(cs))
                    cs.consume()
            }
            callbacks.onStop()
        } else {
            callbacks.onCancel()
        }
    } catch (c: CancellationException) {
        callbacks.onCancel()
        throw c
    }
}

/**
 * Starts a selection at the first change of [event], then waits up to the press timeout for an
 * up, a cancel or a drag before following the drag.
 */
public suspend fun DensityDelegate.waitForTimeoutOrUp(
    callbacks: GestureCallbacks,
    event: PointerEvent, timeoutMode: Int
) {
    try {
        val downChange = event.changes.first()
        val pointerId = downChange.id
        // timeoutMode 3 or higher starts in Line mode; 2 or lower starts in Word mode.
        callbacks.onStart(
            downChange.position,
            if (timeoutMode > 2) SelectionMode.Line else SelectionMode.Word
        )
        // packed pair of NaN floats: no drag position yet
        var pressPosition = 9205357640488583168L
        // A timeout yields null, which maps to Timeout. If the event has no change with this
        // pointer id, first throws NoSuchElementException.
        val result = withTimeoutOrNull(this.getNodeConfig().pressTimeoutMillis()) {
            val change = awaitPointerType(PointerPass.Main).changes.first { it.id == pointerId }
            if (ChangeFilter.isConsumable(change)) {
                PressResult.Up
            } else {
                pressPosition = change.position
                PressResult.Drag
            }
        } ?: PressResult.Timeout

        // Timeout falls through to the drag without an initial onDrag; Drag first reports the
        // position recorded inside the timeout block.
        if (result == PressResult.Cancel) {
            callbacks.onCancel()
            return
        } else if (result == PressResult.Up) {
            callbacks.onStop()
            return
        } else if (result == PressResult.Drag) {
            callbacks.onDrag(pressPosition)
        }
        val finished = drag(pointerId) { callbacks.onDrag(it.position) }
        if (finished) {
            for (cs in this.node.currentEvent.changes) {
                if (ChangeFilter.isConsumable(cs))
                    cs.consume()
            }
            callbacks.onStop()
        } else {
            callbacks.onCancel()
        }
    } catch (c: CancellationException) {
        callbacks.onCancel()
        throw c
    }
}
