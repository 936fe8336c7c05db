/*
 * Captures a modifier, a state, a shape, colours, a time value and an elevation once at
 * construction, then replays them into xz3.a each time it is invoked with a composer. The
 * changed-flags argument does not depend on the call's second argument, so every invocation passes
 * xz3.a the same inputs apart from the composer.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundCall implements Function2 {
    public final j81 modifier;
    public final xa1 source;
    /**
     * The same MutableState object is handed over on every invocation, not a copy of its value
     * taken at construction.
     */
    public final MutableState state;
    public final by1 shape;
    public final n22 contentColor;
    public final long timeNanos;
    public final float elevation;
    public final ls color;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be a non-null Integer; its value is ignored and updateChangedFlags(385) is passed instead.
        rh0 composer = (rh0) p1;
        ((Integer) p2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(385);
        // Every stored field is passed on unchanged; the call returns Unit.INSTANCE.
        xz3.a(modifier, source, state, shape, contentColor, timeNanos, elevation, color, composer, flags);
        return Unit.INSTANCE;
    }

    public BoundCall(j81 modifier, xa1 source, MutableState state, by1 shape, n22 contentColor,
           long timeNanos, float elevation, ls color, int i) {
        super();
        this.modifier = modifier;
        this.source = source;
        this.state = state;
        this.shape = shape;
        this.contentColor = contentColor;
        this.timeNanos = timeNanos;
        this.elevation = elevation;
        this.color = color;
    }
}
