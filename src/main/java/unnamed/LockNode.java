package unnamed;

public final class LockNode {
    /**
     * Shared node that records no thread.
     */
    public static final LockNode SENTINEL = new LockNode(0);
    public volatile LockNode next;
    public volatile Thread thread;

    public LockNode() {
        // Records the creating thread through the atomic helper.
        FutureBase.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Creates a node without recording a thread, as used for the sentinel.
    public LockNode(int marker) {
    }
}
