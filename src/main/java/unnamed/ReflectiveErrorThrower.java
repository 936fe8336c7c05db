/*
 * A singleton consumer whose accept always throws ReflectUtil.unexpected for its first argument.
 * Class loading registers three nested ProbeClassB bindings around ArityHolderB(1).
 */
package unnamed;

public final class ReflectiveErrorThrower implements Consumer2 {

    public static final ReflectiveErrorThrower INSTANCE = new ReflectiveErrorThrower();

    static {
        ReflectUtil.register(ReflectUtil.bind(ProbeClassB.class, ReflectUtil.wrap(ReflectUtil.bind(ProbeClassB.class, ReflectUtil.wrap(ReflectUtil.bind(ProbeClassB.class, new ArityHolderB(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object holder) {
        throw ReflectUtil.unexpected(value);
    }
}
