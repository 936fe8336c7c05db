// Stand-in for kotlin-stdlib's Function0 under its shrunk name: the same type as Function0, and a kotlin Function0 for the runtime and the View layer.
package unnamed;

public interface jg0 extends Function0, kotlin.jvm.functions.Function0 {
    @Override
    default Object invoke() {
        return a();
    }

    /** invoke as the selection handle's draw names it. */
    default Object get() {
        return invoke();
    }
}
