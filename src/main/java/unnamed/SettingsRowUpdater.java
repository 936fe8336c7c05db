/*
 * Holds one settings row's arguments so the row can be drawn again with the same values. invoke
 * ignores the flags it is given and calls TranslationComposables.drawSettingsRow with the stored
 * ones, passing changed with its lowest bit set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart body of a settings list row (TranslationComposables.drawSettingsRow). */
public final class SettingsRowUpdater implements Function2 {
    final ImageVector icon;
    final String title;
    final String summary;
    final Function0 onClick;
    final boolean flagged;
    final int changed;
    final int scopeFlags;

    public SettingsRowUpdater(ImageVector icon, String title, String summary, Function0 onClick, boolean flagged, int changed, int scopeFlags) {
        this.icon = icon;
        this.title = title;
        this.summary = summary;
        this.onClick = onClick;
        this.flagged = flagged;
        this.changed = changed;
        this.scopeFlags = scopeFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        TranslationComposables.drawSettingsRow(icon, title, summary, onClick, flagged, rh0.of(composer), changed | 1, scopeFlags);
        return kotlin.Unit.INSTANCE;
    }
}
