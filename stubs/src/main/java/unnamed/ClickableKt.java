// Stand-in for foundation's clickable modifier: the View gets the click listener.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ClickableKt {
    private ClickableKt() {}

    public static j81 clickable(j81 modifier, boolean enabled, Object role, Function0 onClick, int defaults) {
        return new j81(onClick, modifier.description);
    }
}
