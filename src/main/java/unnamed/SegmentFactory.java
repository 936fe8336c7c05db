/*
 * Exposes SemaphoreKt.createSegment as a two-argument Kotlin function. invoke unboxes the first
 * argument as a long id and casts the second to the previous SegmentNode. It then builds a new
 * SegmentNode linked to that node, with 0 as the third argument. CREATE_SEGMENT is the single
 * shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.sync.SemaphoreKt;

/**
 * Function reference to {@code createSegment} of {@link SemaphoreKt}.
 */
public final class SegmentFactory extends FunctionReferenceImpl implements Function2 {
    public static final SegmentFactory CREATE_SEGMENT = new SegmentFactory(2, SemaphoreKt.class,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1);

    @Override
    public final Object invoke(Object index, Object previous) {
        long id = ((Number) index).longValue();
        SegmentNode prev = (SegmentNode) previous;
        return new SegmentNode(id, prev, 0);
    }

    public SegmentFactory(int arity, Class owner, String name,
                          String sig, int flags) {
        super(arity, owner, name, sig, flags);
    }
}
