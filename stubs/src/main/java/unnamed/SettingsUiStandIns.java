// Stand-in for Compose UI, foundation and material3 under the names the settings, provider and log screens use (not served for Android): layout-node plumbing the View layer ignores, theme values, and composables that emit Views through ViewComposables.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** foundation-layout's ColumnScope: the receiver of a column's content. */
final class ColumnScope {
    static final ColumnScope INSTANCE = new ColumnScope();
}

/** Modifier.composed / materializeModifier under the screens' names: the modifier as it is. */
final class ModifierSupport {
    static Modifier apply(Modifier modifier, Object other) { return modifier; }
    static Object state(Object composer) { return null; }
}

final class ModifierScopes {
    static Modifier compose(Modifier modifier, Object other) { return modifier; }
    static Object current(Object composer) { return null; }
}


final class ModifierResolver {
    static Modifier resolve(Object composer, Modifier modifier) { return modifier; }
}

/** Modifier.clickable: the click the View layer keeps. */
final class BoxLayout {
    /**
     * enabled and label are ignored, so onClick stays attached when enabled is false, whereas
     * Compose's clickable ignores clicks while disabled.
     */
    static Modifier box(Modifier modifier, boolean enabled, Object label, Function0 onClick, int defaults) {
        return new j81(onClick, ViewComposables.Mod.of(modifier).description);
    }
}

/** Layout-node plumbing (measure policies, node constructors, ComposeUiNode setters): the View layer's nodes are LinearLayouts made by rh0, so these are markers. */
final class ColumnMeasurePolicy {}

final class ColumnPolicies {
    /**
     * Arrangement and alignment are ignored, whereas Compose's columnMeasurePolicy builds its
     * policy from them.
     */
    static ColumnMeasurePolicy create(Object arrangement, Object alignment, Object composer, int changed) { return new ColumnMeasurePolicy(); }
}

final class Arrangements { static final Object vertical = Arrangement.Top; }

final class ColumnAlignments { static final Object horizontal = "Alignment.Start"; }


final class UiNodes { static final Object companion = new Object(); }

final class NodeConstructors { static final Object layoutNode = null; }



/** Updater keys under the provider page's names: each holds the ComposeUiNode setter (see kt). */
final class UpdaterKey {
    final kt setter;

    UpdaterKey(kt setter) {
        this.setter = setter;
    }
}

final class UpdaterKeys {
    static final UpdaterKey SET_MODIFIER = new UpdaterKey(ev1.k), SET_HASH = new UpdaterKey(ev1.n), SET_LOCAL_MAP = new UpdaterKey(ev1.l), SET_VALUE = new UpdaterKey(ev1.m);
}

final class ComposeUpdater {
    /** A row policy makes the node a horizontal LinearLayout (RowMeasurePolicy). */
    static void set(UpdaterKey key, Object composer, Object value) {
        f03.g(key.setter, rh0.of(composer), value instanceof RowPolicy ? new RowMeasurePolicy() : value);
    }

    static void end(Object composer) {}
}

final class RememberedKey {}
final class RowArrangement {}
final class Alignment {}
final class RowPolicy {
    @Override
    public boolean equals(Object other) {
        return other instanceof RowPolicy;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}

final class RememberedPair {
    RememberedPair(RememberedKey key, Alignment alignment) {}
}


final class Layouts {
    static RowPolicy rememberRow(RememberedKey key, RowArrangement arrangement, Object composer, int changed) { return new RowPolicy(); }
}

/** Arrangement.spacedBy(space, alignment). */
final class PanelSpacing { PanelSpacing(float space, PanelAlignment alignment) {} }
final class PanelAlignment { PanelAlignment(byte kind) {} }

/** Vector icons: paths are not drawn by the View layer, so only the icon's name is kept. */
final class VectorPathBuilder {
    final List nodes = new ArrayList();
    VectorPathBuilder(byte tag) {}
    void moveTo(float x, float y) {}
    void lineTo(float x, float y) {}
    void lineToRelative(float x, float y) {}
    void horizontalLineToRelative(float x) {}
    void verticalLineToRelative(float y) {}
    void curveTo(float a, float b, float c, float d, float e, float f) {}
    void curveToRelative(float a, float b, float c, float d, float e, float f) {}
    void reflectiveCurveTo(float a, float b, float c, float d) {}
    void reflectiveCurveToRelative(float a, float b, float c, float d) {}
    void close() {}
}

final class RelativeMoveToNode { RelativeMoveToNode(float x, float y) {} }
final class RelativeArcNode { RelativeArcNode(float a, float b, float c, boolean d, boolean e, float f, float g) {} }

/** material-icons' cached Icons.Filled.* fields and getters. */
final class TranslateIcon { static ImageVector cached; }
final class VoiceIcon { static ImageVector cached; }
final class DiagnosticsIcon { static ImageVector cached; }
final class InfoIcon { static ImageVector cached; }
/**
 * A new ImageVector comes back on every call, whereas material-icons builds Icons.Filled.Key once
 * and keeps it in a backing field.
 */
final class ProvidersIcon { static ImageVector get() { return new ImageVector("Filled.Key"); } }
final class ListeningIcon { static ImageVector get() { return new ImageVector("Filled.Mic"); } }

final class LayoutIdData { Object layoutId; }
final class LayoutIdModifier extends j81 {
    final Object layoutId;
    LayoutIdModifier(Object layoutId) { super(null, null); this.layoutId = layoutId; }
}

/** Theme values and their composition locals (colours and styles are not drawn by the View layer). */
final class TextStyleSpec {}
final class AppTypography { TextStyleSpec footnote; }
final class AppColors { long mutedText; }
final class ThemeValues { TextStyle bodyStyle, labelStyle; }
final class ColorScheme { long primary, error; }
final class TypeScale { TextAppearance metaStyle, tagStyle, messageStyle, detailsStyle, hintStyle; }
final class Palette { long mutedColor; }
final class CompositionKey extends p70 {
    CompositionKey(Object value) { super(CompositionLocalKt.staticCompositionLocalOf(() -> value)); }
}
final class TypographyLocals { static final p70 LOCAL = new CompositionKey(new AppTypography()); }
final class ColorLocals {
    static final p70 LOCAL = new CompositionKey(new AppColors());
    static final p70 PRIMARY = new CompositionKey(new ColorScheme());
}
final class ThemeLocals { static final p70 TYPOGRAPHY = new CompositionKey(new ThemeValues()); }
final class PaletteLocals { static final p70 LOCAL = new CompositionKey(new Palette()); }
/**
 * Compose's sp packs the unit type and the float's bits into a TextUnit; here the number itself
 * comes back, so sp(14) gives 14.
 */
final class TextUnits { static long sp(int value) { return value; } }
final class FontFamilies { static final Object MONO = "Monospace"; }
final class ColorPalette {
    PanelColors cachedPanelColors;
    static final Object EMPTY = null;
    static final Object WARNING = "Warning";
}

/** rememberComposableLambda under the settings screens' name (see ComposableLambdaKt). */
final class ComposableFactory {
    static ComposableLambda create(int key, Object block, Object composer) {
        return (ComposableLambda) ComposableLambdaKt.rememberComposableLambda(key, block, rh0.of(composer));
    }

    static ComposableLambda composableLambda(int key, Object block, Object composer) {
        return create(key, block, composer);
    }
}

/** A slot (composable lambda, or a lowered body) as View-layer content; a body with a receiver gets the column scope. */
final class SettingsSlots {
    static Function2 of(Object slot) {
        if (slot == null) {
            return null;
        }
        return (c, f) -> {
            Object block = slot instanceof ComposableLambdaImpl ? ((ComposableLambdaImpl) slot).block : slot;
            if (block instanceof Function3) {
                ((Function3) slot).invoke(ColumnScope.INSTANCE, slot instanceof ls ? c : rh0.of(c), 0);
            } else {
                ((Function2) slot).invoke(slot instanceof ls ? c : rh0.of(c), 0);
            }
            return Unit.INSTANCE;
        };
    }

    static androidx.compose.runtime.Composer real(Object composer) {
        return rh0.of(composer).c;
    }
}

/** material3 Text under the screens' names: a TextView. */
final class Text {
    /**
     * Only text and modifier reach the View; color, size, weight, maxLines and style are dropped,
     * though Compose's Text applies them.
     */
    static void text(String text, Modifier modifier, long color, long size, Object weight, long spacing, Object align, long height, int overflow, boolean wrap, int maxLines, int minLines, TextStyle style, Object composer, int a, int b, int c) {
        ViewComposables.text(text, modifier, SettingsSlots.real(composer));
    }
}

final class TextComposables {
    static void text(String text, Modifier modifier, long color, long size, Object weight, long spacing, Object align, long height, int overflow, boolean wrap, int maxLines, int minLines, TextStyleSpec style, Object composer, int a, int b, int c) {
        ViewComposables.text(text, modifier, SettingsSlots.real(composer));
    }
}

final class TextElement {
    static void draw(String text, Modifier modifier, long color, long size, Object weight, long spacing, Object align, long height, int overflow, boolean wrap, int maxLines, int minLines, TextAppearance style, Object composer, int a, int b, int c) {
        ViewComposables.text(text, modifier, SettingsSlots.real(composer));
    }
}

/** HorizontalDivider / Spacer: nothing the View layer shows. */
final class SettingsDivider {
    static void draw(Modifier modifier, float thickness, long color, Object composer, int changed, int defaults) {}
}
final class Divider {
    static void draw(Modifier modifier, float thickness, long color, Object composer, int changed, int defaults) {}
}
final class Spacer {
    static void spacer(Object composer, Modifier modifier) {}
}

/** material3 ListItem: a column of its slots, clickable through its modifier. */
final class ScaffoldLayout {
    static void layout(Object headline, Modifier modifier, Object supporting, Object leading, Object trailing, Object colors, Object composer, int changed, int defaults) {
        ViewComposables.column(modifier, (c, f) -> {
            for (Object slot : new Object[] {leading, headline, supporting, trailing}) {
                if (slot instanceof Function2 || slot instanceof Function3) {
                    SettingsSlots.of(slot).invoke(c, 0);
                }
            }
            return Unit.INSTANCE;
        }, SettingsSlots.real(composer));
    }
}

/** AnimatedVisibility: the content shows at once while visible (no animation in the View layer). */
final class IntMath {
    static void toggle(boolean visible, Object modifier, Object enter, Object exit, Object label, Object content, Object composer, int changed, int defaults) {
        androidx.compose.runtime.Composer c = SettingsSlots.real(composer);
        c.startReplaceGroup(visible ? 1101 : 1102);
        if (visible) {
            ((Function2) content).invoke(c, 0);
        }
        c.endReplaceGroup();
    }

    /** Its content has the AnimatedVisibilityScope receiver (none here). */
    static void AnimatedVisibility(boolean visible, Object modifier, Object enter, Object exit, Object label, Object content, Object composer, int changed, int defaults) {
        toggle(visible, modifier, enter, exit, label, (Function2) (c, f) -> ((Function3) content).invoke(null, c, f), composer, changed, defaults);
    }
}

/** Surface / Row of panels: a vertical LinearLayout of the content. */
final class Surface {
    static void surface(Modifier modifier, PanelSpacing spacing, Object a, Object b, int c1, int c2, Object content, Object composer, int changed) {
        ViewComposables.column(modifier, SettingsSlots.of(content), SettingsSlots.real(composer));
    }

    static void render(Modifier modifier, Object title, Object a, Object b, Object c1, int i, long l1, long l2, Object d, Object content, Object composer, int changed, int defaults) {
        ViewComposables.column(modifier, (c, f) -> {
            SettingsSlots.of(title).invoke(c, 0);
            SettingsSlots.of(content).invoke(c, 0);
            return Unit.INSTANCE;
        }, SettingsSlots.real(composer));
    }
}

/** DropdownMenu: its items inline while expanded. */
final class ScreenSection {
    /**
     * onDismiss is never called, whereas Compose's DropdownMenu calls its onDismissRequest on a
     * tap outside the menu or a back press.
     */
    static void show(boolean expanded, Function0 onDismiss, Object modifier, Object offset, Object scroll, Object properties, long color, float elevation, Object content, Object composer, int changed) {
        androidx.compose.runtime.Composer c = SettingsSlots.real(composer);
        c.startReplaceGroup(expanded ? 1103 : 1104);
        if (expanded) {
            ViewComposables.column(null, SettingsSlots.of(content), c);
        }
        c.endReplaceGroup();
    }
}

/** Button, OutlinedButton, TextButton: a Button labelled by its content (defaults mask bit 2 = enabled left default). */
final class ButtonRow {
    static void primary(Function0 onClick, Modifier modifier, boolean enabled, Object a, Object b, Object c1, Object d, Object e, Object content, Object composer, int changed, int defaults) {
        ViewComposables.button(onClick, (defaults & 4) != 0 || enabled, modifier, SettingsSlots.of(content), SettingsSlots.real(composer));
    }

    static void secondary(Function0 onClick, Modifier modifier, boolean enabled, Object a, Object b, Object c1, Object content, Object composer, int changed, int defaults) {
        ViewComposables.button(onClick, (defaults & 4) != 0 || enabled, modifier, SettingsSlots.of(content), SettingsSlots.real(composer));
    }

    static void tertiary(Function0 onClick, Modifier modifier, boolean enabled, Object a, Object b, Object c1, Object d, Object content, Object composer, int changed, int defaults) {
        ViewComposables.button(onClick, (defaults & 4) != 0 || enabled, modifier, SettingsSlots.of(content), SettingsSlots.real(composer));
    }
}

/** TextField / OutlinedTextField: an EditText whose hint is its label and placeholder; the trailing icon and supporting text follow it. */
interface VisualTransformation {}
final class PasswordVisual implements VisualTransformation {}
final class VisualTransformations { static final VisualTransformation NONE = new VisualTransformation() {}; }
final class FieldColors { FieldColors(int a, int b) {} }

final class TextField {
    /**
     * readOnly, singleLine, maxLines and colors are not passed on, though Compose's TextField
     * refuses edits when readOnly is true and keeps to one line when singleLine is.
     */
    static void input(String value, Function1 onChange, Modifier modifier, boolean readOnly, Object style, Object label, Object placeholder, Object leading, Object trailing, Object supporting, VisualTransformation transformation, FieldColors colors, Object keyboard, boolean singleLine, int maxLines, int minLines, Object source, Object shape, Object composer, int a, int b, int c) {
        androidx.compose.runtime.Composer real = SettingsSlots.real(composer);
        ViewComposables.textField(value, onChange, true, transformation instanceof PasswordVisual, modifier, (field, f) -> {
            for (Object slot : new Object[] {label, placeholder}) {
                if (slot != null) {
                    SettingsSlots.of(slot).invoke(field, 0);
                }
            }
            return Unit.INSTANCE;
        }, real);
        for (Object slot : new Object[] {trailing, supporting}) {
            real.startReplaceGroup(slot != null ? 1105 : 1106);
            if (slot != null) {
                SettingsSlots.of(slot).invoke(real, 0);
            }
            real.endReplaceGroup();
        }
    }

    static void render(String value, Function1 onChange, Modifier modifier, boolean readOnly, Object style, Object label, Object placeholder, Object leading, Object trailing, Object supporting, Object transformation, Object colors, Object keyboard, boolean singleLine, int maxLines, int minLines, Object source, Object shape, Object composer, int a, int b, int c) {
        // The transformation is replaced by null, so a password transformation given to this
        // variant shows plain text, whereas Compose applies visualTransformation.
        input(value, onChange, modifier, readOnly, style, label, placeholder, leading, trailing, supporting, null, null, keyboard, singleLine, maxLines, minLines, source, shape, composer, a, b, c);
    }
}

/** kotlin-stdlib's listOfNotNull and sortedBy under the screens' names. */
final class ListFactory {
    static List nonNullList(Object[] elements) { return ArraysKt.filterNotNull(elements); }
}
final class ListSorting {
    static List sortedBy(Iterable iterable, Function1 selector) {
        return CollectionsKt.sortedWith(iterable, ComparisonsKt.compareBy(selector));
    }
}

/** UriHandler: opens a link. */
interface LinkHandler { void openUri(String uri); }

/** ML Kit's per-library logger options and their lazy store (getTranslator). */
final class TranslatorBuilder {
    static TranslatorBuilder create(String name) { return new TranslatorBuilder(); }
    TranslatorBuilder build() { return this; }
}
final class TranslatorStore {
    private final java.util.Map<Object, Object> values = new java.util.HashMap<>();
    TranslatorStore(byte kind) {}
    Object get(Object key) { return values.get(key); }
}

/** rememberSaveable: kept across recompositions (the View layer keeps no instance state). */
final class SaveableState {
    /**
     * inputs are ignored, so a change in them keeps the old value, whereas rememberSaveable would
     * run init again.
     */
    static Object remember(Object[] inputs, Function0 init, Object composer) {
        rh0 c = rh0.of(composer);
        Object value = c.K();
        if (value == y54.INSTANCE) {
            value = init.invoke();
            c.f0(value);
        }
        return value;
    }
}
