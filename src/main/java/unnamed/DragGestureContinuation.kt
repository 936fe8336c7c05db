package unnamed

suspend fun DensityDelegate.awaitDragResult(
    timeoutMs: Long,
    state: PointerState,
): DragResult {
    // Null means the timeout elapsed first.
    val hasMoved = withTimeoutOrNull(timeoutMs) {
        awaitPointerLambda(state)
    }
    // the packed offset is specified unless both halves hold the unspecified (NaN) pattern
    if (hasMoved != null && (state.packedOffset and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L) {
        return DragResult.Drag
    }
    // Otherwise the first change decides: a lifted pointer is consumed and reported as Up,
    // anything else is Cancel.
    val up = currentEvent.changes.first()
    return if (up.changedToUp()) {
        up.consume()
        DragResult.Up
    } else {
        DragResult.Cancel
    }
}

suspend fun DensityDelegate.awaitLongPress(pressed: PointerEvent): PointerEvent {
    // presses arriving less than 40 ms after the given one are skipped
    val deadline = pressed.uptimeMillis + 40L
    while (true) {
        val event = awaitDown()
        if (event.uptimeMillis >= deadline) return event
    }
}
