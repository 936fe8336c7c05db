/*
 * A singleton two-argument consumer whose accept always throws the exception built by
 * ReflectUtil.unexpected from its first argument. Loading the class also registers a chain of
 * option bindings with ReflectUtil.
 */
package unnamed;

public final class ChainedErrorThrower implements Consumer2 {

    public static final ChainedErrorThrower INSTANCE = new ChainedErrorThrower();

    static {
        // The chain is built from the inside out: OptionTag(1) is bound to ApiOption, wrapped with
        // 2, bound again, and so on up to 7. Only the outermost result is registered.
        ReflectUtil.register(ReflectUtil.bindOption(ApiOption.class, ReflectUtil.wrapOption(ReflectUtil.bindOption(ApiOption.class, ReflectUtil.wrapOption(ReflectUtil.bindOption(ApiOption.class, ReflectUtil.wrapOption(ReflectUtil.bindOption(ApiOption.class, ReflectUtil.wrapOption(ReflectUtil.bindOption(ApiOption.class, ReflectUtil.wrapOption(ReflectUtil.bindOption(ApiOption.class, ReflectUtil.wrapOption(ReflectUtil.bindOption(ApiOption.class, new OptionTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object value, Object holder) {
        throw ReflectUtil.unexpected(value);
    }
}
