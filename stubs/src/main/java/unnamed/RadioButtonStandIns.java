// Stand-in for material3's RadioButton internals under ElevatedSurface's names (not served for Android): animate*AsState jump to their target through the real runtime's rememberUpdatedState, selectable keeps the click, and the View layer draws no canvas.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class SelectionColors {
    final long selectedColor, unselectedColor, disabledSelectedColor, disabledUnselectedColor;
    SelectionColors(long selected, long unselected, long disabledSelected, long disabledUnselected) {
        selectedColor = selected; unselectedColor = unselected; disabledSelectedColor = disabledSelected; disabledUnselectedColor = disabledUnselected;
    }
}
final class ThemeColors { SelectionColors cachedSelectionColors; }
final class ThemeColorLookup {
    static final p70 LOCAL_THEME_COLORS = new CompositionKey(new ThemeColors());
    /**
     * Every token gives the same default icon color here. material3 looks the token up in the
     * theme's color scheme.
     */
    static long colorFor(ThemeColors theme, Object token) { return ColorConstants.defaultIconColor; }
}
final class SelectionTokens {
    static final Object SELECTED_ICON_COLOR = "Primary", UNSELECTED_ICON_COLOR = "OnSurfaceVariant", DISABLED_SELECTED_ICON_COLOR = "OnSurface", DISABLED_UNSELECTED_ICON_COLOR = "OnSurface";
    static final float STATE_LAYER_SIZE = 40.0f, ICON_SIZE = 20.0f;
}

/** The motion scheme's specs and ExitTransition.None: markers. */
enum MotionToken { DefaultEffects, FastSpatial }
final class MotionSpecs {
    static final MotionSpecs DEFAULT = new MotionSpecs();
    static Object specFor(MotionToken token, Object composer) { return token; }
}

final class StateHelpers {
    static State rememberUpdated(Object value, Object composer) {
        return SnapshotStateKt.rememberUpdatedState(value, rh0.of(composer).c, 0);
    }
}
final class DpAnimations {
    static State animateDp(float target, Object spec, Object composer) { return StateHelpers.rememberUpdated(target, composer); }
}
final class ColorAnimations {
    static State animateColor(long target, Object spec, Object composer) { return StateHelpers.rememberUpdated(new Color(target), composer); }
}

/** Modifier.selectable: the click the View layer keeps. */
final class SelectableModifiers {
    static Modifier selectable(Modifier modifier, boolean selected, Object source, Object indication, boolean enabled, SemanticRole role, Task onClick) {
        // This stub drops selected, the interaction source, the indication and the role, so no
        // selection semantics are set, unlike Modifier.selectable.
        return new j81(enabled ? () -> { onClick.create(); return Unit.INSTANCE; } : null, null);
    }
}
final class Ripples { static Object ripple(boolean bounded, float radius, int defaults) { return null; } }
final class SemanticRole { SemanticRole(int role) {} }
/**
 * This is an empty modifier, so no 48 dp minimum touch size is enforced, unlike material3's
 * minimumInteractiveComponentSize.
 */
final class InteractiveModifiers { static final Modifier MINIMUM_SIZE = EmptyModifier.INSTANCE; }
/**
 * This stub keeps no size, so these constraints are never applied, unlike the library's size
 * modifier.
 */
final class SizeElement implements Modifier { SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforce) {} }

/** Canvas and its draw lambda: nothing the View layer draws. */
final class StateDrawLambda implements Function1 {
    StateDrawLambda(State color, State radius, byte tag) {}
    public Object invoke(Object scope) { return Unit.INSTANCE; }
}
final class CanvasComposables { static void canvas(Modifier modifier, Function1 draw, Object composer, int changed) {} }

/** The restart body: the same call again. */
final class SelectionRestartLambda implements Function2 {
    private final boolean selected, enabled;
    private final Task onClick;
    private final Modifier modifier;
    private final SelectionColors colors;
    private final int changed;
    SelectionRestartLambda(boolean selected, Task onClick, Modifier modifier, boolean enabled, SelectionColors colors, int changed, byte tag) {
        this.selected = selected; this.onClick = onClick; this.modifier = modifier; this.enabled = enabled; this.colors = colors; this.changed = changed;
    }
    public Object invoke(Object composer, Object flags) {
        ElevatedSurface.drawElevatedSurface(selected, onClick, modifier, enabled, colors, rh0.of(composer), changed | 1);
        return Unit.INSTANCE;
    }
}
