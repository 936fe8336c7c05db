// Stand-in for Compose UI's PointerInputEventHandler and PointerInputScope (Compose UI is not served): compile-only, the View-backed UI runs no pointer input.
package androidx.compose.ui.input.pointer

interface PointerInputScope

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}
