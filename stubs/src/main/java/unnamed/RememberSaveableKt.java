// Stand-in for Compose runtime-saveable's rememberSaveable: a plain remember (the value is not saved across activity re-creation).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RememberSaveableKt {
    private RememberSaveableKt() {}

    public static Object rememberSaveable(Object[] inputs, Function0 init, rh0 composer) {
        Object value = composer.K();
        if (value == y54.INSTANCE) {
            value = init.invoke();
            composer.f0(value);
        }
        return value;
    }
}
