// Stand-in for kotlinx-coroutines' channelFlow as hand-lowered producers call it: runs a hand-lowered producer body on the flow's ProducerScope.
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

object ProducerFlows {
    @JvmStatic
    fun <T> channelFlow(block: Function2<Any?, Any?, Any?>): Flow<T> = kotlinx.coroutines.flow.channelFlow {
        suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) }
    }
}
