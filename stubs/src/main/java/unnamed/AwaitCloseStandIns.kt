// Stand-in for kotlinx-coroutines' awaitClose frame and close handler as ProducerScopes.awaitClose calls them: compile-only, no callbackFlow in the app runs through it.
package unnamed

/** awaitClose's ContinuationImpl frame. */
class AwaitCloseFrame(completion: ContinuationFrame) : ContinuationFrame(completion) {
    lateinit var block: () -> Any?
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = throw UnsupportedOperationException("awaitClose frame")
}

/** The close handler that resumes awaitClose's continuation. */
class ResumeOnClose(private val cont: nl, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = cont.resumeUnit()
}
