// Stand-in for Compose UI's nested scroll pieces (NestedScrollDispatcher, TraversableNode, LayoutNode's chain walk, Offset, Velocity, the scrolling logic) under the names NestedScrollNode uses: compile-only, the View-backed UI builds no node chain, so nothing here runs.
package unnamed

import kotlinx.coroutines.CoroutineScope

private fun none(): Nothing = throw UnsupportedOperationException()

typealias DelegatingNodeLink = DelegatingLink
typealias NodeStack = NodeVector

fun NodeVector.push(item: Any?) = add(item)

class NestedScrollDispatcher(kind: Int) {
    var node: NodeLink? = null
    var parent: NodeLink? = null
    var scopeProvider: () -> CoroutineScope? = { null }
    var coroutineScope: CoroutineScope? = null
}

interface NestedScrollModifier {
    val traceName: String
}

interface TreeNode {
    val nodes: NodeChain

    fun parentTreeNode(): TreeNode?
}

fun requireTreeNode(node: NodeLink): TreeNode = none()

fun traverseAncestors(node: NodeLink, block: (NestedScrollModifier) -> Boolean): Unit = none()

fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

class Offset(val packed: Long) {
    operator fun plus(other: Offset): Offset = none()

    operator fun minus(other: Offset): Offset = none()
}

class FlingVelocity(val packed: Long) {
    operator fun plus(other: FlingVelocity): FlingVelocity = none()

    operator fun minus(other: FlingVelocity): FlingVelocity = none()
}

interface ScrollableState {
    fun isScrollInProgress(): Boolean

    fun dispatchDelta(delta: Float): Float
}

interface NestedScrollLogic {
    val scrollState: ScrollableState

    fun toOffset(delta: Float): Offset

    fun reverseIfNeeded(delta: Float): Float

    fun toAxisDelta(offset: Offset): Float
}
