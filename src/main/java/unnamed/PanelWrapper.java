/*
 * Holds the arguments of one PanelComposer.compose call as final fields: a modifier, three
 * composable slots, a shape, four colors and the caller's changed flags. invoke replays the call
 * on the supplied Composer.
 */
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
     * The flags from the original call, reused unchanged on every replay.
     */
    public final int changedFlags;

    public PanelWrapper(Modifier modifier, ComposableLambda leadingContent, ComposableLambda mainContent, Shape shape, long firstColor, long secondColor, long thirdColor, long fourthColor, ComposableLambda trailingContent, int changedFlags) {
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.mainContent = mainContent;
        this.shape = shape;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // ORing in 1 sets the low bit, which the composables in this code pass to shouldExecute as
        // its first argument; for example, captured flags 0x30 become 0x31 before
        // ChangedFlags.update.
        PanelComposer.compose(modifier, leadingContent, mainContent, shape, firstColor, secondColor, thirdColor, fourthColor, trailingContent, composer, ChangedFlags.update(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
