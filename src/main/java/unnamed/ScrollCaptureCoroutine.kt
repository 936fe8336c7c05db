package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession

import java.util.function.Consumer

// Passes the requested capture area to [host] and reports the area it returns to [callback].
class ScrollCaptureCoroutine(
    val host: ScrollCaptureHandler,
    val session: ScrollCaptureSession,
    val rect: Rect,
    val callback: Consumer<Rect>,
) {

    suspend operator fun invoke() {
        // The platform Rect is copied edge by edge into a CaptureRect.
        val captureRect = host.requestImage(session, CaptureRect(rect.left, rect.top, rect.right, rect.bottom))
        // The callback receives the rect returned by host, not the one requested.
        callback.accept(captureRect.toPlatform())
    }
}
