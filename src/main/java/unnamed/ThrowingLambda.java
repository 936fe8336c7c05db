/*
 * A stateless Consumer2 whose accept ignores the decoder and throws what ReflectUtil.unexpected
 * builds for the subject. INSTANCE is the shared instance, and loading the class builds a bound
 * descriptor for ProbeClassB.
 */
package unnamed;

public final class ThrowingLambda implements Consumer2 {

    public static final ThrowingLambda INSTANCE = new ThrowingLambda();

    @Override
    public final void accept(Object subject, Object decoder) {
        throw ReflectUtil.unexpected(subject);
    }

    static {
        // Nests the bound descriptor three levels deep, innermost first.
        ReflectUtil.build(ReflectUtil.describeBound(ProbeClassB.class, ReflectUtil.linkBound(ReflectUtil.describeBound(ProbeClassB.class, ReflectUtil.linkBound(ReflectUtil.describeBound(ProbeClassB.class, new ArityHolderB(1)), 2)), 3)));
    }
}
