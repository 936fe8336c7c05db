// Stand-in for Guava's AbstractFuture (its ATOMIC_HELPER): LockNode, its Waiter, records the waiting thread through it.
package unnamed;

public final class FutureBase {
    public static final FutureBase ATOMIC_HELPER = new FutureBase();

    public void putThread(LockNode node, Thread thread) {
        node.thread = thread;
    }
}
