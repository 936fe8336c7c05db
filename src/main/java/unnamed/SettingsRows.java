package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The settings pages' rows: a section header, a switch, a choice among options, a slider, and a
 * clickable title-and-value row. Each control is described by its title, so it can be found.
 */
public final class SettingsRows {
    private SettingsRows() {
    }

    public static void header(String title, Object composer, int changed) {
        ViewComposables.text(title, null, rh0.of(composer).c);
    }

    public static void switchRow(String title, String subtitle, boolean checked, Function1 onChange, Object composer, int changed) {
        Composer c = rh0.of(composer).c;
        ViewComposables.column(null, (c2, f) -> {
            ViewComposables.text(title, null, c2);
            if (subtitle != null) {
                ViewComposables.text(subtitle, null, c2);
            }
            ViewComposables.switchToggle(checked, onChange, true, new ViewComposables.Mod(null, null, null, title), c2);
            return kotlin.Unit.INSTANCE;
        }, c);
    }

    /** The current choice's text under the title, then one button per option, the current one marked with a check. */
    public static void choiceRow(String title, List options, Object current, Function1 labelOf, String currentText, Function1 onChange,
            Object composer, int changed, int defaults) {
        Composer c = rh0.of(composer).c;
        ViewComposables.column(null, (c2, f) -> {
            ViewComposables.text(title, null, c2);
            if (currentText != null) {
                ViewComposables.text(currentText, null, c2);
            }
            ViewComposables.row(null, (c3, f3) -> {
                for (Object option : options) {
                    c3.startMovableGroup(1201, option);
                    ViewComposables.button(() -> onChange.invoke(option), true, null, (c4, f4) -> {
                        ViewComposables.text(choiceLabel((String) labelOf.invoke(option), option == current), null, c4);
                        return kotlin.Unit.INSTANCE;
                    }, c3);
                    c3.endMovableGroup();
                }
                return kotlin.Unit.INSTANCE;
            }, c2);
            return kotlin.Unit.INSTANCE;
        }, c);
    }

    /** A choice's label, the current one marked with a check. */
    public static String choiceLabel(String label, boolean current) {
        return current ? "\u2713 " + label : label;
    }

    /** steps inner stops: the value snaps to one of steps + 2 positions over the range. */
    public static void sliderRow(String title, float value, FloatInterval range, int steps, Function1 labelOf, Function1 onChange,
            Object composer, int changed) {
        Composer c = rh0.of(composer).c;
        float from = range.start;
        float to = range.endInclusive;
        ViewComposables.column(null, (c2, f) -> {
            ViewComposables.text(title, null, c2);
            ViewComposables.text((String) labelOf.invoke(value), null, c2);
            ViewComposables.slider(value, v -> {
                float step = (to - from) / (steps + 1);
                float snapped = steps > 0 ? from + Math.round(((Float) v - from) / step) * step : (Float) v;
                return onChange.invoke(Math.max(from, Math.min(to, snapped)));
            }, from, to, true, new ViewComposables.Mod(null, null, null, title), c2);
            return kotlin.Unit.INSTANCE;
        }, c);
    }

    /** A clickable row: title, then its value (a warning colour is not drawn by the View layer). */
    public static void draw(String title, String value, Function0 onClick, boolean selected, Object color, Object composer, int changed,
            int defaults) {
        ViewComposables.column(new ViewComposables.Mod(onClick, null, null, title), (c2, f) -> {
            ViewComposables.text(title, null, c2);
            ViewComposables.text(value, null, c2);
            return kotlin.Unit.INSTANCE;
        }, rh0.of(composer).c);
    }
}
