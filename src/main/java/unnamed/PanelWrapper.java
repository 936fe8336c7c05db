package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes PanelComposer.compose with the captured arguments when the scope restarts.
public final class PanelWrapper implements Function2 {
    public final Modifier modifier;
    public final ComposableLambda leadingContent;
    public final ComposableLambda mainContent;
    public final Shape shape;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final ComposableLambda trailingContent;
    /**
     * The caller's original flag word, kept unchanged so that every restart begins from the same
     * value.
     */
    public final int changedFlags;

    public PanelWrapper(Modifier modifier, ComposableLambda composableLambda, ComposableLambda composableLambda2, Shape shape, long j, long j2, long j3, long j4, ComposableLambda composableLambda3, int i) {
        this.modifier = modifier;
        this.leadingContent = composableLambda;
        this.mainContent = composableLambda2;
        this.shape = shape;
        this.firstColor = j;
        this.secondColor = j2;
        this.thirdColor = j3;
        this.fourthColor = j4;
        this.trailingContent = composableLambda3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        ((Number) i).intValue();
        Modifier modifier = this.modifier;
        ComposableLambda composableLambda = leadingContent;
        ComposableLambda composableLambda2 = mainContent;
        Shape shape = this.shape;
        long j = firstColor;
        long j2 = secondColor;
        long j3 = thirdColor;
        long j4 = fourthColor;
        ComposableLambda composableLambda3 = trailingContent;
        int i2 = changedFlags;
        // ORing 1 sets the lowest flag bit before ChangedFlags.update. The other captured
        // arguments are passed exactly as first received.
        PanelComposer.compose(modifier, composableLambda, composableLambda2, shape, j, j2, j3, j4, composableLambda3, composer, ChangedFlags.update(i2 | 1));
        return Unit.INSTANCE;
    }
}
