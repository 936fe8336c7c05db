// Stand-in for Compose UI's LookaheadCapablePlaceable (the members LookaheadDelegate overrides and calls): compile-only, the View-backed UI measures nothing.
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class LookaheadCapablePlaceable {
    public boolean q;
    public boolean s;
    public boolean t;

    public abstract float b();
    public abstract float n();
    public abstract Object l();
    public abstract LayoutNode B0();
    public abstract LookaheadCapablePlaceable D0();
    public abstract LookaheadCapablePlaceable y0();
    public abstract LayoutCoordinates z0();
    public abstract LayoutDirection getLayoutDirection();
    public abstract long E0();
    public abstract boolean A0();
    public abstract MeasureResult C0();
    public abstract void I0();
    public abstract void n0(long position, float zIndex, Function1 layerBlock);
    public abstract boolean t();

    /**
     * These three final members only throw, while the library's placeable does measuring and
     * placing work in them.
     */
    public final void o0(long size) {
        throw new UnsupportedOperationException();
    }

    public final void x0(MeasureResult result) {
        throw new UnsupportedOperationException();
    }

    public static void G0(mc1 coordinator) {
        throw new UnsupportedOperationException();
    }
}
