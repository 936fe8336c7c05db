package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart body of a settings list row (TranslationComposables.drawToggleRow). */
public final class SwitchRowUpdater implements Function2 {
    final ImageVector title;
    final String subtitle;
    final String body;
    final Function0 onToggle;
    final boolean checked;
    final int changed;
    final int scopeFlags;

    public SwitchRowUpdater(ImageVector title, String subtitle, String body, Function0 onToggle, boolean checked, int changed, int scopeFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.onToggle = onToggle;
        this.checked = checked;
        this.changed = changed;
        this.scopeFlags = scopeFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        TranslationComposables.drawToggleRow(title, subtitle, body, onToggle, checked, rh0.of(composer), changed | 1, scopeFlags);
        return kotlin.Unit.INSTANCE;
    }
}
