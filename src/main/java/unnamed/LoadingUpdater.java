/*
 * Keeps an EffectNode's delegate field in step with the config that LocalReader returns for
 * EffectLocals.CONFIG, and returns Unit for kind 0. Each delegate built here gets a second updater
 * over the same node, with kind 1, as its fallback function. Called on its own, that fallback only
 * re-reads the config and returns FallbackResult.VALUE.
 */
package unnamed;

import kotlin.Unit;

/**
 * With {@code kind} 0, attaches or detaches the delegate of an
 * {@link EffectNode} so that it matches the node's current configuration;
 * any other kind only reads that configuration.
 */
public final class LoadingUpdater implements NoArgFunction {
    public final byte kind;
    public final EffectNode owner;

    @Override
    public final Object invoke() {
        EffectNode node = this.owner;
        switch (this.kind) {
            case 0: {
                EffectConfig config = (EffectConfig) LocalReader.read(node, EffectLocals.CONFIG);
                EffectDelegate delegate = node.delegate;
                // With no config, any attached delegate is removed and the field is cleared, so a
                // later config builds a fresh delegate.
                if (config == null) {
                    if (delegate != null) {
                        node.removeDelegate(delegate);
                    }
                    node.delegate = null;
                } else if (delegate == null) {
                    ColorSource color = new ColorSource(node);
                    LoadingUpdater fallback = new LoadingUpdater(node, (byte) 1);

                    InteractionStream source = node.source;
                    boolean bounded = node.bounded;
                    float radius = node.radius;

                    EffectDelegate newDelegate = new EffectDelegate(source, bounded,
                            radius, color, fallback);

                    node.addDelegate(newDelegate);
                    node.delegate = newDelegate;
                }
                return Unit.INSTANCE;
            }
            default: {
                LocalReader.read(node, EffectLocals.CONFIG);
                return FallbackResult.VALUE;
            }
        }
    }

    public LoadingUpdater(EffectNode owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
