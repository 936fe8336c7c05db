// Stand-in for kotlinx-coroutines' SemaphoreSegment (private to the library) as SegmentFactory builds one: id, previous segment and pointer count.
package unnamed;

public final class SegmentNode {
    public final long id;
    public final SegmentNode prev;
    public final int pointers;

    public SegmentNode(long id, SegmentNode prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
