/*
 * Holds the lookahead measure result and position for one layout coordinator, forwarding b, n, l,
 * the layout node and the layout direction to that coordinator. setMeasureResult packs the
 * measured size, refreshes the stored alignment lines when they change, and then stores the
 * result. n0 and I0 record a position and then place the children of the stored result. C0 throws
 * until a result is stored, so measuring must come before placing or setPosition.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;

public abstract class LookaheadDelegate extends LookaheadCapablePlaceable implements n61 {
    /**
     * Its B and A links lead to the parent and child coordinators, whose T0 gives the neighbouring
     * delegates.
     */
    public final mc1 coordinator;
    public long position;
    public final fa1 lookaheadCache;
    public MeasureResult measureResult;
    /**
     * Null until the first result with alignment lines arrives; after that the same map is cleared
     * and refilled rather than replaced.
     */
    public LinkedHashMap alignmentLines;
    public final LookaheadLayoutCoordinates lookaheadScope;

    @Override
    public final float b() {
        return this.coordinator.b();
    }

    @Override
    public final float n() {
        return this.coordinator.n();
    }

    @Override
    public final LayoutNode B0() {
        return this.coordinator.z;
    }

    @Override
    public final LookaheadCapablePlaceable D0() {
        mc1 parentCoordinator = this.coordinator.B;
        // Returns null at the top of the chain, where the coordinator has no B.
        return parentCoordinator != null ? parentCoordinator.T0() : null;
    }

    @Override
    public final Object l() {
        return this.coordinator.l();
    }

    @Override
    public final LookaheadCapablePlaceable y0() {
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
        // True once a non-null result is stored; setMeasureResult(null) makes it false again.
        return measureResult != null;
    }

    public final void setMeasureResult(MeasureResult result) {
        if (result != null) {
            // Puts the width in the high 32 bits and the height in the low 32; the mask keeps a
            // negative height from spilling into the high half. E.g. 3 by 5 gives 0x0000000300000005.
            o0(((long)result.getWidth() << 32) | result.getHeight() & 0xFFFFFFFFL);
        } else {
            o0(0L);
        }
        // The copy runs only for a new non-null result whose lines differ from the stored ones and
        // where at least one side is non-empty; e.g. going from no stored map to an empty result
        // map skips it.
        if (!Intrinsics.areEqual(measureResult, result) && result != null && ((alignmentLines != null && !alignmentLines.isEmpty()) ||
                    !result.getAlignmentLines().isEmpty()) && !Intrinsics.areEqual(result.getAlignmentLines(), alignmentLines)) {
            LookaheadPassDelegate delegate = coordinator.z.K.q;
            // The lookahead pass delegate must exist here, or getClass throws
            // NullPointerException.
            delegate.getClass();
            delegate.w.f();
            LinkedHashMap lines = alignmentLines;
            if (lines == null) {
                lines = new LinkedHashMap();
                alignmentLines = lines;
            }
            lines.clear();
            lines.putAll(result.getAlignmentLines());
        }
        // Stored last, so the comparison above still sees the previous result.
        measureResult = result;
    }

    @Override
    public final MeasureResult C0() {
        MeasureResult t = measureResult;
        if(t == null) {
            throw new IllegalStateException("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
        return t;
    }

    public void placeMeasuredResult() {
        C0().placeChildren();
    }

    @Override
    public final void I0() {
        n0(this.position, 0f, null);
    }


    @Override
    public final void n0(long position, float zIndex, Function1 layerBlock) {
        this.setPosition(position);
        // When s is set the position is still recorded, but the children are not placed.
        if (this.s) {
            return;
        }
        this.placeMeasuredResult();
    }

    public final void setPosition(long p) {
        // Notifications run only when IntOffsets.equal reports a change; the C0 call below runs either way
        // while t is false, and throws if not yet measured.
        if(!IntOffsets.equal(position, p)) {
            position = p;
            mc1 coord = this.coordinator;
            LookaheadPassDelegate delegate = coord.z.K.q;
            if (delegate != null) {
                delegate.x0();
            }
            LookaheadCapablePlaceable.G0(coord);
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
     * Sums positions while walking parent links from this delegate up to ancestor, skipping a
     * level when its q is set and z is true. The ancestor's own position is not added: if the
     * ancestor is the direct parent and this has position (2, 3), the result is (2, 3). If
     * ancestor is not on the chain, the walk reaches a null parent and throws
     * NullPointerException.
     */
    public final long offsetFromAncestor(LookaheadDelegate ancestor, boolean z) {
        long offset = 0L;
        LookaheadDelegate current = this;
        while (!current.equals(ancestor)) {
            if (!current.q || !z) {
                offset = IntOffsets.plus(offset, current.position);
            }
            mc1 parentCoordinator = current.coordinator.B;
            parentCoordinator.getClass();
            current = parentCoordinator.T0();
            current.getClass();
        }
        return offset;
    }

    public LookaheadDelegate(mc1 coordinator) {
        this.coordinator = coordinator;
        this.position = 0L;
        // Created once, so every z0 call returns the same wrapper.
        this.lookaheadScope = new LookaheadLayoutCoordinates(this);
        this.lookaheadCache = new fa1();
    }
}
