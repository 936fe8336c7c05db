/*
 * Draws a selection handle: first the content, then the handle image with its color filter over
 * it, but only when iconVisible returns true. A left handle is the image mirrored horizontally
 * around the draw area's center, and a right handle is drawn as is.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionHandleDrawer implements Function1 {
    public final Function0 iconVisible;
    public final boolean isLeft;
    public final ImageBitmap imageBitmap;
    public final ColorFilter colorFilter;

    public SelectionHandleDrawer(Function0 iconVisible, boolean isLeft, ImageBitmap imageBitmap, ColorFilter colorFilter) {
        this.iconVisible = iconVisible;
        this.isLeft = isLeft;
        this.imageBitmap = imageBitmap;
        this.colorFilter = colorFilter;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScopeDelegate delegate = (DrawScopeDelegate) obj;
        delegate.drawContent();
        DrawScopeImpl scope = delegate.drawScope;
        // iconVisible is asked on every draw, so a change in its answer shows at the next draw
        // without building a new drawer.
        if ((Boolean) iconVisible.invoke()) {
            if (isLeft) {
                // The pivot is the draw area's center, so a scale of -1 on x flips the image in
                // place instead of moving it off the canvas.
                long pivot = scope.center();
                FormBuilder drawContext = scope.drawContext;
                long currentSize = drawContext.getSize();
                // The canvas is saved before scaling and restored in finally, so the canvas and
                // size are put back even if drawImage throws.
                drawContext.getCanvas().save();
                try {
                    // mirror horizontally around the pivot
                    ((SharedHandle) drawContext.transform).scale(-1.0f, 1.0f, pivot);
                    DrawScopeDefaultImpls.drawImage(delegate, imageBitmap, colorFilter);
                } finally {
                    StringFormatter.restore(drawContext, currentSize);
                }
            } else {
                DrawScopeDefaultImpls.drawImage(delegate, imageBitmap, colorFilter);
            }
        }
        return Unit.INSTANCE;
    }
}
