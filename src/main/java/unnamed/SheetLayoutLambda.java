/*
 * A two-argument composable callback that stores the arguments of SheetLayout.content and repeats
 * that call when invoked with a composer. invoke uses the incoming changed value only for a type
 * and null check and passes flags from ChangedFlags.update(7) instead. The constructor's changed
 * parameter is not stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetLayoutLambda implements Function2 {
    public final ContentLambda mainContent;
    public final Modifier modifier;
    public final ContentLambda headerContent;
    public final ContentLambda bodyContent;
    public final OutlineShape shape;
    public final long containerColor;
    public final long contentColor;
    public final long headerColor;
    public final long bodyColor;
    public final long accentColor;

    public SheetLayoutLambda(ContentLambda mainContent, Modifier modifier, ContentLambda headerContent, ContentLambda bodyContent, OutlineShape shape, long containerColor, long contentColor, long headerColor, long bodyColor, long accentColor, int changed) {
        this.mainContent = mainContent;
        this.modifier = modifier;
        this.headerContent = headerContent;
        this.bodyContent = bodyContent;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.headerColor = headerColor;
        this.bodyColor = bodyColor;
        this.accentColor = accentColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changed).getClass();
        int updatedFlags = ChangedFlags.update(7);
        // The ten captured values are passed in constructor order, so that order must match
        // SheetLayout.content's parameters.
        SheetLayout.content(this.mainContent, this.modifier, this.headerContent, this.bodyContent, this.shape, this.containerColor, this.contentColor, this.headerColor, this.bodyColor, this.accentColor, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
