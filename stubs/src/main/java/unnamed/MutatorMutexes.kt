// Stand-in for Compose foundation's MutatorMutex (gb1, its Mutator db1, MutatePriority bb1) and material3's internal copy (hb1, eb1, cb1, MutationInterruptedException mn) under their shrunk names, as TtsStreamJob's tags 3 and 4 use them.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

enum class bb1 { Default, UserInput, PreventUserInput }

enum class cb1 { Default, UserInput, PreventUserInput }

class mn(message: String, @Suppress("UNUSED_PARAMETER") tag: Int) : CancellationException(message)

/** A running mutation: its priority and job. */
class db1(@JvmField val priority: bb1, @JvmField val job: Job)

class eb1(@JvmField val a: Job)

class gb1 {
    @JvmField val a = AtomicReference<db1?>(null)
    @JvmField val b = Mutex()

    /** Installs the mutator, cancelling a running one of no higher priority. */
    fun a(mutator: db1) {
        while (true) {
            val old = a.get()
            if (old != null && mutator.priority < old.priority) throw CancellationException("Current mutation had a higher priority")
            if (a.compareAndSet(old, mutator)) {
                old?.job?.cancel(mn("Mutation interrupted", 1))
                return
            }
        }
    }
}

class hb1 {
    @JvmField val a = AtomicReference<Any?>(null)
    @JvmField val b = Mutex()
}
