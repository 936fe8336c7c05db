/*
 * A bound function reference: invoke passes its single argument, a settings transform, to update
 * on the bound SettingsRepository and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The bound reference SettingsRepository::update (tag 8) the settings sections save through. */
public final class FunctionReference extends FunctionReferenceImpl implements Function1 {
    public final byte tag;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte tag) {
        // FunctionReferenceImpl keeps the arity, receiver, owner, name and signature.
        super(arity, receiver, owner, name, signature, flags);
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object transform) {
        ((SettingsRepository) getBoundReceiver()).update((Function1) transform);
        return kotlin.Unit.INSTANCE;
    }
}
