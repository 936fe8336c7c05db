package unnamed;

import kotlin.Unit;

/**
 * With {@code kind} 0, attaches or detaches the delegate of an
 * {@link EffectNode} so that it matches the node's current configuration;
 * any other kind only reads that configuration.
 */
public final class LoadingUpdater implements NoArgFunction {
    /**
     * 0 brings the delegate in line with the config. Any other kind only reads the config.
     */
    public final byte kind;
    public final EffectNode owner;

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        EffectNode view = this.owner;
        switch (kind) {
            case 0: {
                EffectConfig lifecycle = (EffectConfig) LocalReader.read(view, EffectLocals.CONFIG);
                EffectDelegate observer = view.delegate;
                // With no config, any attached delegate is detached and the field is cleared. A
                // later config then attaches a fresh delegate.
                if (lifecycle == null) {
                    if (observer != null) {
                        view.removeDelegate(observer);
                    }
                    view.delegate = null;
                } else if (observer == null) {
                    ColorSource loaded = new ColorSource(view);
                    // This kind-1 instance reads the config and returns FallbackResult.
                    LoadingUpdater failed = new LoadingUpdater(view, (byte) 1);

                    InteractionStream host = view.source;
                    boolean includeViewOwner = view.bounded;
                    float priority = view.radius;

                    EffectSpec action = EffectDefaults.SPEC;
                    EffectDelegate newObserver = new EffectDelegate(host, includeViewOwner,
                            priority, loaded, failed);

                    view.addDelegate(newObserver);
                    // Recorded only after addDelegate, so the field always names the attached
                    // delegate.
                    view.delegate = newObserver;
                }
                return Unit.INSTANCE;
            }
            default: {
                EffectConfig lifecycle2 = (EffectConfig) LocalReader.read(view, EffectLocals.CONFIG);
                return FallbackResult.VALUE;
            }
        }
    }

    public LoadingUpdater(EffectNode owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
