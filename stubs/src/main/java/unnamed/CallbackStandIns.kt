// Stand-in for the Compose UI and coroutine names that TextToSpeechCallback's library bodies call (graphics layer drawing and transform, a cancellable continuation holder): declarations only, nothing in the app runs those kinds.
package unnamed

interface DrawSource

abstract class DrawTarget {
    abstract fun draw(source: DrawSource, x: Int, y: Int)

    companion object {
        @JvmStatic
        fun draw(target: DrawTarget, source: DrawSource, x: Int, y: Int) = target.draw(source, x, y)
    }
}

interface IndexedSource {
    fun get(index: Int): Any?
}

interface Releasable {
    fun release()
}

interface ResumeHandle {
    fun cancel(cause: Throwable?): Boolean
}

class PendingRequest {
    @JvmField
    var pendingContinuation: ResumeHandle? = null
}

interface LayerNode {
    fun transformWith(layer: Layer, matrix: FloatArray)
}

interface Layer {
    fun isAttached(): Boolean

    fun node(): LayerNode
}

object Nodes {
    @JvmStatic
    fun of(layer: Layer): LayerNode = layer.node()
}
