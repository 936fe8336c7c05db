/*
 * A modifier node that joins a nested-scroll chain. It finds the nearest ancestor NestedScrollNode
 * by walking the node tree, and it forwards scroll and fling amounts to that ancestor, adding what
 * its own ScrollConfig consumed. onAttach binds the dispatcher to this node and its coroutine
 * scope, and onDetach unbinds it and records the ancestor. Only the post phases consume anything
 * locally. The pre phases return only what ancestors consume.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import unnamed.NodeChainUtils.popNode

internal class NestedScrollNode(
    private val connection: ScrollConfig,
    dispatcher: NestedScrollDispatcher?
) : NodeLink(), NestedScrollModifier {

    override val traceName = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"
    /**
     * When no dispatcher is given, the node creates one of its own.
     */
    private val resolvedDispatcher = dispatcher ?: NestedScrollDispatcher(9)
    /**
     * Only onDetach sets this, and onAttach clears it. onPostFling uses it as the parent while the
     * node is detached.
     */
    private var lastKnownParent: NestedScrollNode? = null

    override fun onAttach() {
        resolvedDispatcher.node = this
        resolvedDispatcher.parent = null
        lastKnownParent = null
        // The provider resolves through nestedCoroutineScope on each call, so it reflects the
        // ancestors present at that time.
        resolvedDispatcher.scopeProvider = { nestedCoroutineScope() }
        resolvedDispatcher.coroutineScope = coroutineScope
    }

    /**
     * The ancestor found here is kept in lastKnownParent, so onPostFling can still reach
     * a parent after detach.
     */
    override fun onDetach() {
        var ancestor: NestedScrollModifier? = null
        // The lambda stores each ancestor it is handed and returns false. The last one stored
        // becomes lastKnownParent.
        traverseAncestors(this) {
            ancestor = it
            false
        }
        lastKnownParent = ancestor as NestedScrollNode?
        resolvedDispatcher.parent = lastKnownParent
        // The dispatcher is cleared only if it still points at this node, so a dispatcher now
        // bound to another node is left alone.
        if (resolvedDispatcher.node === this) {
            resolvedDispatcher.node = null
            resolvedDispatcher.coroutineScope = null
            resolvedDispatcher.scopeProvider = { null }
        }
    }

    /**
     * Prefers the nearest ancestor's scope while that scope is active, recursing upward. Otherwise
     * it uses this dispatcher's scope, and it throws when neither exists, for example after
     * onDetach cleared it.
     */
    fun nestedCoroutineScope(): CoroutineScope = parentNestedScrollNode()
        ?.nestedCoroutineScope()
        ?.takeIf { it.isActive }
        ?: resolvedDispatcher.coroutineScope
        ?: throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")

    // Nearest ancestor node of this exact class that shares the same trace name
    fun parentNestedScrollNode(): NestedScrollNode? {
        // A detached node has no ancestors, so the search returns null instead of failing.
        if (!isAttached) return null
        if (!node.isAttached) {
            throwIllegalState("visitAncestors called on an unattached node")
        }
        // The search starts just above this node in the current tree node's chain. It then
        // continues from the tail of each parent tree node.
        var current: NodeLink? = node.parent
        var treeNode: TreeNode? = requireTreeNode(this)
        while (treeNode != null) {
            // 0x40000 is the kind bit of traversable nodes
            if (treeNode.nodes.head.aggregateChildKindSet and 0x40000 != 0) {
                while (current != null) {
                    if (current.kindSet and 0x40000 != 0) {
                        var candidate: NodeLink? = current
                        var stack: NodeStack? = null
                        // Depth-first walk over candidate and its delegates. A single traversable
                        // delegate replaces candidate directly. With two or more, candidate and
                        // all of those delegates are pushed and then popped one at a time.
                        while (candidate != null) {
                            if (candidate is NestedScrollModifier &&
                                traceName == candidate.traceName &&
                                candidate.javaClass == NestedScrollNode::class.java
                            ) {
                                return candidate as NestedScrollNode
                            }
                            if (candidate.kindSet and 0x40000 != 0 && candidate is DelegatingNodeLink) {
                                var delegate = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and 0x40000 != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                // The stack is created only once a node has a second
                                                // traversable delegate.
                                                stack = NodeStack(arrayOfNulls<NodeLink>(16))
                                            }
                                            if (candidate != null) {
                                                stack.push(candidate)
                                                candidate = null
                                            }
                                            stack.push(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // With exactly one traversable delegate, candidate already holds
                                // it, so the loop checks it without using the stack.
                                if (count == 1) continue
                            }
                            // Otherwise the next pending node comes from the stack. When none
                            // comes back, the walk of this chain entry ends.
                            candidate = popNode(stack)
                        }
                    }
                    current = current.parent
                }
            }
            // Moves up one tree node and resumes from the end of its chain.
            treeNode = treeNode.parentTreeNode()
            current = treeNode?.nodes?.tail
        }
        return null
    }

    suspend fun onPostFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity {
        // This node's connection sees the fling first. The parent then receives consumed plus own
        // and available minus own. For example, with available 100 and own 30, the parent is
        // offered 70, and the result is 30 plus what the parent took.
        val own = connection.postFling(consumed, available)
        // A detached node falls back to the ancestor recorded in onDetach.
        val parent = if (isAttached) parentNestedScrollNode() else lastKnownParent
        val consumeParent = parent?.onPostFling(consumed + own, available - own) ?: FlingVelocity(0L)
        return own + consumeParent
    }

    fun onPostScroll(
        source: Int,
        consumed: Offset,
        available: Offset
    ): Offset {
        val config = connection
        // Local consumption happens only when the config is enabled and its scroll state is not
        // already scrolling. The delta is reduced to one axis, reversed if needed before and after
        // dispatchDelta, and then turned back into an Offset.
        val own = if (config.enabled && !config.logic.scrollState.isScrollInProgress()) {
            val logic = config.logic
            logic.toOffset(
                logic.reverseIfNeeded(
                    logic.scrollState.dispatchDelta(logic.reverseIfNeeded(logic.toAxisDelta(available)))
                )
            )
        } else Offset(0L)
        // Unlike onPostFling, a detached node forwards nothing.
        val parent = if (isAttached) parentNestedScrollNode() else null
        return own + (parent?.onPostScroll(source, consumed + own, available - own) ?: Offset(0L))
    }

    suspend fun onPreFling(available: FlingVelocity): FlingVelocity {
        // Pre-fling only asks ancestors, and the zero term means this node adds nothing of its
        // own.
        val consumeChild = if (isAttached) parentNestedScrollNode()?.onPreFling(available) ?: FlingVelocity(0L) else FlingVelocity(0L)
        val consumed = FlingVelocity(0L)
        return consumeChild + consumed
    }

    fun onPreScroll(source: Int, available: Offset): Offset {
        // Pre-scroll likewise returns only what ancestors consumed, or zero when the node is
        // detached or has no ancestor.
        val consumeChild = if (isAttached) parentNestedScrollNode()?.onPreScroll(source, available) ?: Offset(0L) else Offset(0L)
        return consumeChild + Offset(0L)
    }
}
