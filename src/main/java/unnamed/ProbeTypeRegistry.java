/*
 * A singleton two-argument consumer whose only behavior is to throw, plus a static initializer
 * that runs once when the class loads. That initializer registers a single nested ReflectUtil
 * chain built from ProbeClass links. ArityHolder(1) is the innermost level, and each wrap adds an
 * index from 2 through 10, with 10 outermost.
 */
package unnamed;

public final class ProbeTypeRegistry implements Consumer2 {

    public static final ProbeTypeRegistry INSTANCE = new ProbeTypeRegistry();

    static {
        ReflectUtil.register(
                ReflectUtil.link(ProbeClass.class, ReflectUtil.withIndex(
                ReflectUtil.link(ProbeClass.class, ReflectUtil.withIndex(
                ReflectUtil.link(ProbeClass.class, ReflectUtil.withIndex(
                ReflectUtil.link(ProbeClass.class, ReflectUtil.withIndex(
                ReflectUtil.link(ProbeClass.class, ReflectUtil.withIndex(
                ReflectUtil.link(ProbeClass.class, ReflectUtil.withIndex(
                ReflectUtil.link(ProbeClass.class, ReflectUtil.withIndex(
                ReflectUtil.link(ProbeClass.class, ReflectUtil.withIndex(
                ReflectUtil.link(ProbeClass.class, ReflectUtil.withIndex(
                ReflectUtil.link(ProbeClass.class, new ArityHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    /**
     * Every call throws. The exception comes from ReflectUtil.unsupported(value).
     */
    @Override
    public final void accept(Object value, Object context) {
        throw ReflectUtil.unsupported(value);
    }
}
