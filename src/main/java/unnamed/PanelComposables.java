/*
 * Two UI entry points that run inside restart groups of a UiComposer. Each resolves default
 * arguments, runs its body or skips it, then attaches a scope-update object so the group can be
 * re-run with the resolved values. Panel keeps a remembered PanelState and shows a popup only
 * while the panel is expanded or focused. Sheet builds panel colors from the current palette,
 * caches them on the palette, and delegates drawing to SheetRenderer.
 */
package unnamed;

public abstract class PanelComposables {
    public static final PanelOptions DEFAULT_OPTIONS = new PanelOptions(0, true, true);

    public static final void Panel(boolean active, Task scope, UiModifier modifier, PanelPadding padding, PanelOptions options, PanelShape shape, long backgroundColor, float elevation, ContentLambda content, UiComposer composer, int flags) {
        composer.startRestartGroup(1725609375);
        // The dirty mask combines the caller's flags with a bit that depends on whether active
        // changed since the last composition.
        int dirty = flags | (composer.changedFlag(active) ? 4 : 2) | 0x364b2d80;
        PanelOptions resolvedOptions;
        UiModifier resolvedModifier;
        PanelPadding resolvedPadding;
        PanelShape resolvedShape;
        // When shouldExecute is false, the else branch skips the group and keeps the caller's
        // arguments unchanged.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            // When bit 1 of flags is set and defaults are still valid, the caller's values are
            // kept. Otherwise all six values are replaced with defaults, whatever the caller
            // passed.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedPadding = padding;
                resolvedOptions = options;
                resolvedShape = shape;
            } else {
                resolvedPadding = PaddingDefaults.resolve(composer);
                resolvedShape = ShapeResolver.resolve(SheetTokens.containerShape, composer);
                backgroundColor = ColorResolver.colorFor(SheetTokens.containerColor, composer);
                elevation = PanelDefaults.elevation;
                resolvedOptions = DEFAULT_OPTIONS;
                resolvedModifier = EmptyModifier.INSTANCE;
            }
            composer.endDefaults();
            Object rememberedState = composer.rememberedValue();
            SlotKey empty = Composables.EMPTY;
            // Composables.EMPTY marks an unfilled slot. The PanelState is therefore created once,
            // starting with FALSE, and reused on later compositions.
            if (rememberedState == empty) {
                rememberedState = new PanelState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedState);
            }
            PanelState state = (PanelState) rememberedState;
            // expanded is set from active on every run, before the visibility test reads it.
            state.expanded.setValue(active);
            // When the panel is neither focused nor expanded, an empty replace group is opened and
            // closed, so no popup is composed. Each branch opens its own replace group.
            if (!(Boolean) state.focused.getValue() && !(Boolean) state.expanded.getValue()) {
                composer.startReplaceGroup(1166965571);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1165905588);
                Object rememberedValueState = composer.rememberedValue();
                if (rememberedValueState == empty) {
                    // A remembered ValueState starts at Color.initial and is updated through the
                    // StateUpdater given to the positioner.
                    rememberedValueState = States.create(new Color(Color.initial));
                    composer.updateRememberedValue(rememberedValueState);
                }
                ValueState valueState = (ValueState) rememberedValueState;
                LayoutDensity density = (LayoutDensity) composer.consume(Locals.localDensity);
                boolean densityChanged = composer.changed(density);
                Object rememberedPositioner = composer.rememberedValue();
                // The positioner is rebuilt whenever the LayoutDensity changes, so its placement
                // always uses the current density.
                if (densityChanged || rememberedPositioner == empty) {
                    rememberedPositioner = new PanelPositioner(density, new StateUpdater(valueState, (byte) 1));
                    composer.updateRememberedValue(rememberedPositioner);
                }
                PopupLayouts.popup((PanelPositioner) rememberedPositioner, scope, resolvedOptions, ComposableLambdas.create(-917492520, new PanelContent(resolvedModifier, state, valueState, resolvedPadding, resolvedShape, backgroundColor, elevation, content), composer), composer, 3504, 0);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedPadding = padding;
            resolvedOptions = options;
            resolvedShape = shape;
        }
        // When a scope is returned, its block captures the resolved values and the original flags,
        // so a later re-run passes them back into Panel.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new PanelScopeUpdate(active, scope, resolvedModifier, resolvedPadding, resolvedOptions, resolvedShape, backgroundColor, elevation, content, flags);
        }
    }

    public static final void Sheet(ContentLambda ui, Task state, UiModifier modifier, boolean draggable, PanelColors colors, SheetStyle style, UiComposer composer, int flags) {
        composer.startRestartGroup(-532959117);
        // The dirty mask includes a bit showing whether the state instance changed.
        int dirty = flags | (composer.changedInstance(state) ? 32 : 16) | 0x6cb6d80;
        PanelColors resolvedColors;
        SheetStyle resolvedStyle;
        UiModifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            composer.startDefaults();
            int defaultsDirty;
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                defaultsDirty = dirty & ~0x380000;
                resolvedModifier = modifier;
                resolvedColors = colors;
                resolvedStyle = style;
            } else {
                // Panel colors are built once per palette and stored in cachedPanelColors, so
                // later calls reuse them. The three disabled colors take their palette base color
                // with the role's alpha applied through Color.copy.
                ColorPalette palette = (ColorPalette) composer.consume(ColorResolver.localPalette);
                resolvedColors = palette.cachedPanelColors;
                if (resolvedColors == null) {
                    long containerColor = ColorResolver.paletteColor(palette, ColorRoles.containerColor);
                    long contentColor = ColorResolver.paletteColor(palette, ColorRoles.contentColor);
                    long accentColor = ColorResolver.paletteColor(palette, ColorRoles.accentColor);
                    long disabledContainerBase = ColorResolver.paletteColor(palette, ColorRoles.disabledContainerColor);
                    long disabledContainerColor = Color.copy(ColorRoles.disabledContainerAlpha, disabledContainerBase);
                    long disabledContentBase = ColorResolver.paletteColor(palette, ColorRoles.disabledContentColor);
                    long disabledContentColor = Color.copy(ColorRoles.disabledContentAlpha, disabledContentBase);
                    long disabledAccentBase = ColorResolver.paletteColor(palette, ColorRoles.disabledAccentColor);
                    long disabledAccentColor = Color.copy(ColorRoles.disabledAccentAlpha, disabledAccentBase);
                    resolvedColors = palette.cachedPanelColors = new PanelColors(containerColor, contentColor, accentColor, disabledContainerColor, disabledContentColor, disabledAccentColor);
                }
                // Both branches clear the same bits of dirty before the value is passed on.
                defaultsDirty = dirty & ~0x380000;
                resolvedStyle = PanelDefaults.sheetStyle;
                resolvedModifier = EmptyModifier.INSTANCE;
                // In the defaults branch, draggable is forced to true, overriding the caller's
                // value.
                draggable = true;
            }
            composer.endDefaults();
            // Bit 0 is masked off the dirty value given to the renderer.
            SheetRenderer.render(ui, state, resolvedModifier, draggable, resolvedColors, resolvedStyle, composer, 0xffffffe & defaultsDirty);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
            resolvedStyle = style;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SheetScopeUpdate(ui, state, resolvedModifier, draggable, resolvedColors, resolvedStyle, flags);
        }
    }
}
