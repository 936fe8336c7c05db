// Stand-in for the LifecycleEventObserver of lifecycle-runtime-compose's LifecycleStartEffect.
package unnamed;

public final class LifecycleListener {
    public final EventFilter scope;
    public final ObjectHolder result;
    public final Callback effects;

    public LifecycleListener(EventFilter scope, ObjectHolder result, Callback effects) {
        this.scope = scope;
        this.result = result;
        this.effects = effects;
    }
}
