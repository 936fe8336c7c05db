/*
 * A singleton consumer whose accept always throws ReflectUtil.unexpected for its first argument.
 * Class loading registers three nested ElementMeta bindings around ArityHolder(1).
 */
package unnamed;

public final class ErrorReflector implements Consumer2 {

    public static final ErrorReflector INSTANCE = new ErrorReflector();

    static {
        ReflectUtil.register(ReflectUtil.bindElement(ElementMeta.class, ReflectUtil.wrapElement(ReflectUtil.bindElement(ElementMeta.class, ReflectUtil.wrapElement(ReflectUtil.bindElement(ElementMeta.class, new ArityHolder(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object holder) {
        throw ReflectUtil.unexpected(value);
    }
}
