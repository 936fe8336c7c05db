package unnamed;

import kotlin.Unit;

public final class ConditionalLockedAction implements Callback {
    public final jg0 condition;
    public final boolean shouldLock;
    public final x6 action;
    public final wh completion;

    public ConditionalLockedAction(jg0 condition, boolean shouldLock, x6 action, wh completion) {
        this.condition = condition;
        this.shouldLock = shouldLock;
        this.action = action;
        this.completion = completion;
    }

    @Override
    public final Object apply(Object obj) {
        DrawScopeDelegate dsd = (DrawScopeDelegate) obj;
        dsd.drawContent();
        DrawScopeImpl scope = dsd.drawScope;
        if ((Boolean) condition.get()) {
            if (shouldLock) {
                long pivot = scope.center();
                FormBuilder dcb = scope.drawContext;
                long currentSize = dcb.getSize();
                // The canvas is saved before scaling and restored in finally, so the canvas and
                // size are put back even if drawImage throws.
                dcb.getCanvas().save();
                try {
                    // mirror horizontally around the pivot
                    ((SharedHandle) dcb.transform).scale(-1.0f, 1.0f, pivot);
                    z60.drawImage(dsd, action, completion);
                } finally {
                    StringFormatter.restore(dcb, currentSize);
                }
            } else {
                z60.drawImage(dsd, action, completion);
            }
        }
        return Unit.INSTANCE;
    }
}
