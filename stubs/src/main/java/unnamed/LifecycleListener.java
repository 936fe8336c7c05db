// Stand-in for the LifecycleEventObserver of lifecycle-runtime-compose's LifecycleStartEffect.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Only holds its values; unlike the library's observer it has no event callback, so no effect
 * runs.
 */
public final class LifecycleListener {
    public final EventFilter scope;
    public final ObjectHolder result;
    public final Function1 effects;

    public LifecycleListener(EventFilter scope, ObjectHolder result, Function1 effects) {
        this.scope = scope;
        this.result = result;
        this.effects = effects;
    }
}
