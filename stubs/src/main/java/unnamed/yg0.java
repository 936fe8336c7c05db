// Stand-in for kotlin-stdlib's Function2 under its shrunk name (invoke as h): composable bodies (composer, flags) and suspend blocks (scope, continuation).
package unnamed;

public interface yg0 extends kotlin.jvm.functions.Function2 {
    Object h(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return h(p1, p2);
    }
}
