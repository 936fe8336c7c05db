/*
 * Redraws an info panel when its restart scope runs again, passing the saved subtitle, toggle
 * callback, content and change flags back to TranslationComposables.drawInfoPanel.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart body of an info panel (TranslationComposables.drawInfoPanel). */
public final class InfoPanelUpdater implements Function2 {
    final String subtitle;
    final Function0 onToggle;
    final ComposableLambda content;
    final int changed;

    public InfoPanelUpdater(String subtitle, Function0 onToggle, ComposableLambda content, int changed) {
        this.subtitle = subtitle;
        this.onToggle = onToggle;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The incoming flags are ignored; bit 0 is set on the saved flags so the redraw is forced.
        TranslationComposables.drawInfoPanel(subtitle, onToggle, content, rh0.of(composer), changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
