// Stand-in for kotlin-stdlib's Function2 under its shrunk name, whose invoke the shrunk code calls h.
package unnamed;

public interface yg0 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object h(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return h(p1, p2);
    }
}
