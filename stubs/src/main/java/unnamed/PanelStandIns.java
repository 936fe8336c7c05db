// Stand-in for material3's DropdownMenu / DropdownMenuItem internals under PanelComposables' names (not served for Android): the menu shows inline as a LinearLayout of its items while expanded, each item a Button labelled by its text; position, shape, colours and transition are markers the View layer ignores.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The modifier type the menu names (EmptyModifier and so CompanionModifier are one). */
interface UiModifier {}
final class PanelOptions { PanelOptions(int flags, boolean focusable, boolean dismissOnBackPress) {} }
final class PanelPadding {}
final class PanelShape {}
final class SheetStyle {}
final class PaddingDefaults { static PanelPadding resolve(Object composer) { return new PanelPadding(); } }
final class PanelDefaults {
    static final float elevation = 3.0f;
    static final SheetStyle sheetStyle = new SheetStyle();
}
final class SheetTokens { static final Object containerShape = "ExtraSmall", containerColor = "SurfaceContainer"; }
final class ShapeResolver { static PanelShape resolve(Object token, Object composer) { return new PanelShape(); } }
final class ColorRoles {
    static final Object containerColor = "OnSurface", contentColor = "OnSurfaceVariant", accentColor = "OnSurfaceVariant",
            disabledContainerColor = "OnSurface", disabledContentColor = "OnSurface", disabledAccentColor = "OnSurface";
    static final float disabledContainerAlpha = 0.38f, disabledContentAlpha = 0.38f, disabledAccentAlpha = 0.38f;
}
final class ColorResolver {
    static final p70 localPalette = new CompositionKey(new ColorPalette());
    /**
     * Every token gives the same default icon colour, and paletteColor does too, unlike material3,
     * which resolves each role from its colour scheme.
     */
    static long colorFor(Object token, Object composer) { return ColorConstants.defaultIconColor; }
    static long paletteColor(ColorPalette palette, Object role) { return ColorConstants.defaultIconColor; }
}
final class PanelColors { PanelColors(long container, long content, long accent, long disabledContainer, long disabledContent, long disabledAccent) {} }

/** MutableTransitionState: the transition jumps to its target, so the current state is the target state. */
final class PanelState {
    final MutableState expanded, focused;
    PanelState(Boolean initial) {
        expanded = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        focused = expanded;
    }
}
final class ValueState {
    Object value;
    ValueState(Object value) { this.value = value; }
}
final class States { static ValueState create(Object value) { return new ValueState(value); } }
final class LayoutDensity {}
final class Locals { static final p70 localDensity = new CompositionKey(new LayoutDensity()); }
final class StateUpdater { StateUpdater(ValueState state, byte tag) {} }
final class PanelPositioner { PanelPositioner(LayoutDensity density, StateUpdater onPosition) {} }

/** Popup: its content inline. */
final class PopupLayouts {
    /**
     * Ignores positioner, onDismiss and options and composes content in place, so neither back
     * press nor an outside tap ever dismisses, unlike Compose's Popup.
     */
    static void popup(PanelPositioner positioner, Task onDismiss, PanelOptions options, ComposableLambda content, Object composer, int changed, int defaults) {
        ((Function2) content).invoke(composer, 0);
    }
}

/** The menu's body: a LinearLayout of its items. */
final class PanelContent implements Function2 {
    private final UiModifier modifier;
    private final ContentLambda content;
    PanelContent(UiModifier modifier, PanelState state, ValueState origin, PanelPadding padding, PanelShape shape, long color, float elevation, ContentLambda content) {
        this.modifier = modifier; this.content = content;
    }
    public Object invoke(Object composer, Object changed) {
        ViewComposables.column(modifier, SettingsSlots.of(content), rh0.of(composer).c);
        return Unit.INSTANCE;
    }
}

/** DropdownMenuItemContent: a Button labelled by its text. */
final class SheetRenderer {
    static void render(ContentLambda text, Task onClick, UiModifier modifier, boolean enabled, PanelColors colors, SheetStyle style, Object composer, int changed) {
        // Colours and style are dropped, so a disabled item differs only by the Button's enabled
        // flag, unlike material3's menu item.
        ViewComposables.button(() -> { onClick.create(); return Unit.INSTANCE; }, enabled, modifier, SettingsSlots.of(text), rh0.of(composer).c);
    }
}

/** The restart bodies: the same call again. */
final class PanelScopeUpdate implements Function2 {
    private final boolean active;
    private final Task onDismiss;
    private final UiModifier modifier;
    private final PanelPadding padding;
    private final PanelOptions options;
    private final PanelShape shape;
    private final long color;
    private final float elevation;
    private final ContentLambda content;
    private final int flags;
    PanelScopeUpdate(boolean active, Task onDismiss, UiModifier modifier, PanelPadding padding, PanelOptions options, PanelShape shape, long color, float elevation, ContentLambda content, int flags) {
        this.active = active; this.onDismiss = onDismiss; this.modifier = modifier; this.padding = padding; this.options = options;
        this.shape = shape; this.color = color; this.elevation = elevation; this.content = content; this.flags = flags;
    }
    public Object invoke(Object composer, Object changed) {
        PanelComposables.Panel(active, onDismiss, modifier, padding, options, shape, color, elevation, content, rh0.of(composer), flags | 1);
        return Unit.INSTANCE;
    }
}
final class SheetScopeUpdate implements Function2 {
    private final ContentLambda text;
    private final Task onClick;
    private final UiModifier modifier;
    private final boolean enabled;
    private final PanelColors colors;
    private final SheetStyle style;
    private final int flags;
    SheetScopeUpdate(ContentLambda text, Task onClick, UiModifier modifier, boolean enabled, PanelColors colors, SheetStyle style, int flags) {
        this.text = text; this.onClick = onClick; this.modifier = modifier; this.enabled = enabled; this.colors = colors; this.style = style; this.flags = flags;
    }
    public Object invoke(Object composer, Object changed) {
        PanelComposables.Sheet(text, onClick, modifier, enabled, colors, style, rh0.of(composer), flags | 1);
        return Unit.INSTANCE;
    }
}
