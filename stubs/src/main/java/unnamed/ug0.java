// Stand-in for kotlin-stdlib's Function1 under the shrunk name Compose code calls (invoke as i), and a kotlin Function1 for the runtime and the View layer.
package unnamed;

public interface ug0 extends kotlin.jvm.functions.Function1 {
    Object i(Object value);

    @Override
    default Object invoke(Object value) {
        return i(value);
    }
}
