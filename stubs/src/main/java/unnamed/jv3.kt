// Stand-in for kotlinx-coroutines' channelFlow under its shrunk name: runs a hand-lowered producer body on the flow's ProducerScope.
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

object jv3 {
    @JvmStatic
    fun <T> a(block: BiInvokable): Flow<T> = channelFlow {
        suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) }
    }
}
