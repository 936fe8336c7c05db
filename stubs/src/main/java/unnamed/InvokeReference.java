// Stand-in for the Kotlin function reference Function1Completion::invoke (an R8-merged reference class, kind 3) that JobUtils hands to Job.invokeOnCompletion.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InvokeReference extends FunctionReferenceImpl implements Function1 {
    public InvokeReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object cause) {
        ((Function1Completion) getBoundReceiver()).invoke((Throwable) cause);
        return Unit.INSTANCE;
    }
}
