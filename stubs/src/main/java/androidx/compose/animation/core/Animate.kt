// Stand-in for Compose animation-core's animate (not served): compile-only, animations jump to their target in the View-backed UI.
package androidx.compose.animation.core

suspend fun animate(initialValue: Float, targetValue: Float, initialVelocity: Float = 0f, block: (value: Float, velocity: Float) -> Unit): Unit =
    throw UnsupportedOperationException()
