// Stand-in for Compose runtime-saveable's rememberSaveable under its shrunk name: a plain remember (the value is not saved across activity re-creation).
package unnamed;

public final class l24 {
    private l24() {}

    public static Object b(Object[] inputs, jg0 init, rh0 composer) {
        Object value = composer.K();
        if (value == y54.INSTANCE) {
            value = init.invoke();
            composer.f0(value);
        }
        return value;
    }
}
