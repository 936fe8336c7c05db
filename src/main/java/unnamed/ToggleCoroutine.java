/*
 * Suspend lambda with two variants, chosen by switching, that start and finish a toggle tracked in
 * owner.pending. Variant 0 creates a ToggleSignal when none is pending, launches a ToggleAction
 * with it in the owner's lifecycle scope if a host exists, and stores it as pending. Variant 1
 * takes the pending signal, launches a ToggleAction with a read-only wrapper of it, and clears
 * pending. Repeating a variant without the other in between does nothing.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleCoroutine extends SuspendLambdaBase implements Function2 {
    public final byte switching;
    public final ToggleOwner owner;

    public ToggleCoroutine(ToggleOwner owner, Continuation continuation, byte switching) {
        super(2, continuation);
        this.switching = switching;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        // Both branches do the same thing: they build a fresh instance through create and run
        // invokeSuspend on it directly.
        switch (switching) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
                Continuation continuation = (Continuation) continuationArg;
                ToggleCoroutine copy = (ToggleCoroutine) create(continuation, coroutineScope);
                copy.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) scopeArg;
                Continuation continuation2 = (Continuation) continuationArg;
                ToggleCoroutine copy2 = (ToggleCoroutine) create(continuation2, coroutineScope2);
                copy2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // The copy keeps owner and the variant; the value argument is ignored.
        switch (switching) {
            case 0:
                return new ToggleCoroutine(owner, continuation, (byte) 0);

            default:
                return new ToggleCoroutine(owner, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit;
        switch (switching) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (owner.pending == null) {
                    ToggleSignal toggleSignal = new ToggleSignal();
                    ToggleHost toggleHost = owner.host;
                    if (toggleHost != null) {
                        Launcher.launch(owner.lifecycleScope(), null, new ToggleAction(toggleHost, toggleSignal, null, (byte) 0), 3);
                    }
                    // pending is set even when there is no host, so a later variant 1 still clears
                    // it without launching anything.
                    owner.pending = toggleSignal;
                }
                unit = Unit.INSTANCE;
                break;

            default:
                ResultKt.throwOnFailure(result);
                ToggleSignal pendingSignal = owner.pending;
                if (pendingSignal != null) {
                    ReadOnlyToggleSignal readOnlyToggleSignal = new ReadOnlyToggleSignal(pendingSignal);
                    ToggleHost toggleHost = owner.host;
                    if (toggleHost != null) {
                        Launcher.launch(owner.lifecycleScope(), null, new ToggleAction(toggleHost, readOnlyToggleSignal, null, (byte) 1), 3);
                    }
                    owner.pending = null;
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
