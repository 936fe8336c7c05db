package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;

/**
 * Most queries go to the wrapped coordinator; this class keeps only its own position and measure
 * result.
 */
public abstract class LookaheadDelegate extends a51 implements n61 {
    public final mc1 coordinator;
    public long position;
    public final fa1 lookaheadCache;
    public t61 measureResult;
    public LinkedHashMap alignmentLines;
    public final d51 lookaheadScope;

    @Override
    public final float b() {
        return this.coordinator.b();
    }

    @Override
    public final float n() {
        return this.coordinator.n();
    }

    @Override
    public final qx0 B0() {
        return this.coordinator.z;
    }

    @Override
    public final a51 D0() {
        mc1 parentCoordinator = this.coordinator.B;
        // Null when the coordinator has no parent coordinator.
        return parentCoordinator != null ? parentCoordinator.T0() : null;
    }

    @Override
    public final Object l() {
        return this.coordinator.l();
    }

    @Override
    public final a51 y0() {
        mc1 childCoordinator = this.coordinator.A;
        return childCoordinator != null ? childCoordinator.T0() : null;
    }

    @Override
    public final LayoutCoordinates z0() {
        return this.lookaheadScope;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.coordinator.z.D;
    }

    @Override
    public final long E0() {
        return position;
    }

    @Override
    public final boolean A0() {
        return measureResult != null;
    }

    public final void setMeasureResult(t61 t) {
        if (t != null) {
            // Puts g in the high 32 bits and d in the low 32; the mask keeps a negative d from
            // spilling into the high half. E.g. g=3, d=5 gives 0x0000000300000005.
            o0(((long)t.g() << 32) | t.d() & 0xFFFFFFFFL);
        } else {
            o0(0L);
        }
        // Alignment lines are copied only for a new non-null result whose map differs from the
        // stored one, and not when both maps are empty.
        if (!Intrinsics.areEqual(measureResult, t) && t != null && ((alignmentLines != null && !alignmentLines.isEmpty()) ||
                    !t.a().isEmpty()) && !Intrinsics.areEqual(t.a(), alignmentLines)) {
            g51 delegate = coordinator.z.K.q;
            // Throws NullPointerException if q is null here.
            delegate.getClass();
            delegate.w.f();
            LinkedHashMap lines = alignmentLines;
            if (lines == null) {
                lines = new LinkedHashMap();
                alignmentLines = lines;
            }
            // The stored map is reused and refilled, not replaced.
            lines.clear();
            lines.putAll(t.a());
        }
        measureResult = t;
    }

    @Override
    public final t61 C0() {
        t61 t = measureResult;
        if(t == null) {
            // Callers must not ask for the result before setMeasureResult has stored a non-null
            // one.
            throw b72.f("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
        return t;
    }

    public void placeMeasuredResult() {
        C0().b();
    }

    @Override
    public final void I0() {
        n0(this.position, 0f, null);
    }


    @Override
    public final void n0(long position, float zIndex, ug0 layerBlock) {
        // Position is stored first, so it updates even when s skips placement.
        this.setPosition(position);
        if (this.s) {
            return;
        }
        this.placeMeasuredResult();
    }

    public final void setPosition(long p) {
        // Notifications run only when tq0.a reports a change; the C0 call below runs either way
        // while t is false, and throws if not yet measured.
        if(!tq0.a(position, p)) {
            position = p;
            mc1 coord = this.coordinator;
            g51 delegate = coord.z.K.q;
            if (delegate != null) {
                delegate.x0();
            }
            a51.G0(coord);
        }
        if (!t) {
            x0(C0());
        }
    }

    @Override
    public final boolean t() {
        return true;
    }

    /**
     * Adds up positions from this up to, but not including, the given ancestor; with z true,
     * delegates whose q is set add nothing. Gives 0 when this is the ancestor. The ancestor must
     * be on the parent chain, or reaching the root throws NullPointerException.
     */
    public final long offsetFromAncestor(LookaheadDelegate lookaheadDelegate, boolean z) {
        long l = 0L;
        LookaheadDelegate lookaheadDelegate2 = this;
        while (!lookaheadDelegate2.equals(lookaheadDelegate)) {
            if (!lookaheadDelegate2.q || !z) {
                l = tq0.c(l, lookaheadDelegate2.position);
            }
            mc1 parentCoordinator = lookaheadDelegate2.coordinator.B;
            parentCoordinator.getClass();
            lookaheadDelegate2 = parentCoordinator.T0();
            lookaheadDelegate2.getClass();
        }
        return l;
    }

    public LookaheadDelegate(mc1 coordinator) {
        this.coordinator = coordinator;
        this.position = 0L;
        this.lookaheadScope = new d51(this);
        fa1 emptyCache = kd1.a;
        this.lookaheadCache = new fa1();
    }
}
