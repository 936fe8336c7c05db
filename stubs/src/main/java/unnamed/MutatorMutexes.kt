// Stand-in for Compose foundation's MutatorMutex (its Mutator and MutatePriority) and material3's internal copy (InternalMutatorMutex, InternalMutator, InternalMutatePriority, MutationInterruptedException), as TtsStreamJob's tags 3 and 4 use them.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

enum class MutatePriority { Default, UserInput, PreventUserInput }

enum class InternalMutatePriority { Default, UserInput, PreventUserInput }

class MutationInterruptedException(message: String, @Suppress("UNUSED_PARAMETER") tag: Int) : CancellationException(message)

/** A running mutation: its priority and job. */
class Mutator(@JvmField val priority: MutatePriority, @JvmField val job: Job)

class InternalMutator(@JvmField val job: Job)

class MutatorMutex {
    @JvmField val currentMutator = AtomicReference<Mutator?>(null)
    @JvmField val mutex = Mutex()

    /** Installs the mutator, cancelling a running one of no higher priority. */
    fun tryMutateOrCancel(mutator: Mutator) {
        while (true) {
            val old = currentMutator.get()
            if (old != null && mutator.priority < old.priority) throw CancellationException("Current mutation had a higher priority")
            if (currentMutator.compareAndSet(old, mutator)) {
                old?.job?.cancel(MutationInterruptedException("Mutation interrupted", 1))
                return
            }
        }
    }
}

class InternalMutatorMutex {
    @JvmField val currentMutator = AtomicReference<Any?>(null)
    @JvmField val mutex = Mutex()
}
