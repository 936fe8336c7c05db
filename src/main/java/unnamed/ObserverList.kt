/*
 * Delivers an event to each of the first size observers in the listener vector, one after another.
 */
package unnamed

class ObserverList {

    val listeners = NodeVector(arrayOfNulls<Observer>(16))

    suspend fun dispatch(event: Subject) {
        val content = listeners.content
        val size = listeners.size
        for (index in 0 until size) {
            deliver(content[index] as Observer, EventAction(event, 8))
        }
    }
}
