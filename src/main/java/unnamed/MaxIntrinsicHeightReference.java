/*
 * A reusable Kotlin function reference to IntrinsicMeasurable.maxIntrinsicHeight that takes two
 * arguments. invoke unboxes the width from any Number, calls the method and boxes the int result.
 * The shared INSTANCE is used instead of allocating a new reference each time.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MaxIntrinsicHeightReference extends FunctionReferenceImpl implements Function2 {
    public static final MaxIntrinsicHeightReference INSTANCE = new MaxIntrinsicHeightReference(2, IntrinsicMeasurable.class, "maxIntrinsicHeight", "maxIntrinsicHeight(I)I", 0);

    @Override
    public final Object invoke(Object measurable, Object width) {
        return Integer.valueOf(((IntrinsicMeasurable) measurable).maxIntrinsicHeight(((Number) width).intValue()));
    }

    public MaxIntrinsicHeightReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
