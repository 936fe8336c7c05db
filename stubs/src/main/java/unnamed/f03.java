// Stand-in for Compose runtime's Updater under its shrunk name: g = set (applied to the node when inserting or changed), f = the key-hash step (nothing to do for Views).
package unnamed;

import java.util.Objects;

public final class f03 {
    private f03() {}

    public static void g(kt setter, rh0 composer, Object value) {
        androidx.compose.runtime.Composer c = composer.c;
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, (kotlin.jvm.functions.Function2) setter);
        }
    }

    public static void f(rh0 composer) {
    }
}
