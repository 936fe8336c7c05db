/*
 * Redraws a labelled text field when its restart scope runs again, passing the saved label, hint,
 * value, change callback and flags back to TranslationComposables.drawLabeledField.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart body of a labelled text field (TranslationComposables.drawLabeledField), tag 10. */
public final class LabeledFieldUpdater implements Function2 {
    final String label;
    final String hint;
    final String value;
    final Function1 onChange;
    final int changed;
    final byte tag;

    public LabeledFieldUpdater(String label, String hint, String value, Function1 onChange, int changed, byte tag) {
        this.label = label;
        this.hint = hint;
        this.value = value;
        this.onChange = onChange;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The incoming flags are ignored; only the saved flags are passed on, with bit 0 set so
        // the field is forced to redraw.
        TranslationComposables.drawLabeledField(label, hint, value, onChange, rh0.of(composer), changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
