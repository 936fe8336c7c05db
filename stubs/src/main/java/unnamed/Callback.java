// Stand-in for kotlin's Function1 under the name the lowered lambdas implement: one invoke(Object), which some lambdas name apply.
package unnamed;

public interface Callback extends kotlin.jvm.functions.Function1 {
    @Override
    default Object invoke(Object p1) {
        return apply(p1);
    }

    default Object apply(Object p1) {
        throw new AbstractMethodError();
    }
}
