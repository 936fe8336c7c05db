package unnamed;

public final class ThrowingProcessor implements Consumer2 {
    public static final ThrowingProcessor INSTANCE = new ThrowingProcessor();

    static {
        Class<ChainedNode> type1 = ChainedNode.class, type2 = ChainedNode.class;

        // Registers a three-level ChainedNode nesting around ProbeClassA at class initialization.
        // accept always throws.
        ReflectUtil.register(ReflectUtil.wrapChained(ChainedNode.class, ReflectUtil.nestChained(ReflectUtil.wrapChained(type2, ReflectUtil.nestChained(ReflectUtil.wrapChained(type1, new ProbeClassA(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object target, Object argument) {
        throw ReflectUtil.unsupported(target);
    }
}
