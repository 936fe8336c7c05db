/*
 * Draws a selection indicator on a Compose canvas: a dot whose radius animates between 0 and 6 as
 * selected changes, with a color that follows the enabled and selected flags. Defaults for
 * modifier, colors and enabled are resolved between startDefaults and endDefaults, and the colors
 * come from a cache held on the theme. When onClick is non-null, the indicator becomes a
 * selectable target with a ripple and a minimum size. The restart scope captures the resolved
 * arguments, so a later recomposition can rerun this function on its own.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public abstract class ElevatedSurface {
    public static final void drawElevatedSurface(boolean selected, Task onClick, Modifier modifier, boolean enabled, SelectionColors colors, ComposerHandle composer, int changed) {
        composer.startRestartGroup(408580840);
        // dirty merges the caller's change bits with this call's own comparisons of selected and
        // onClick, and the composer uses it to decide whether the body may be skipped.
        int dirty = changed | (composer.changedBoolean(selected) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16) | 0x32d80;
        Modifier resolvedModifier;
        SelectionColors resolvedColors;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            Modifier sizeModifier = CompanionModifier.INSTANCE;
            // If the caller's flags mark the defaults as already applied and the composer still
            // holds them, the passed modifier and colors are kept. Otherwise the defaults replace
            // modifier, colors and enabled together.
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedColors = colors;
            } else {
                ThemeColors theme = (ThemeColors) composer.consume(ThemeColorLookup.LOCAL_THEME_COLORS);
                SelectionColors cached = theme.cachedSelectionColors;
                // The colors are built once per theme object and stored on it, so later calls with
                // the same theme reuse that instance. The two disabled colors go through
                // Color.copy with 0.38.
                if (cached == null) {
                    resolvedColors = new SelectionColors(ThemeColorLookup.colorFor(theme, SelectionTokens.SELECTED_ICON_COLOR),
                            ThemeColorLookup.colorFor(theme, SelectionTokens.UNSELECTED_ICON_COLOR),
                            Color.copy(0.38F, ThemeColorLookup.colorFor(theme, SelectionTokens.DISABLED_SELECTED_ICON_COLOR)),
                            Color.copy(0.38F, ThemeColorLookup.colorFor(theme, SelectionTokens.DISABLED_UNSELECTED_ICON_COLOR)));
                    theme.cachedSelectionColors = resolvedColors;
                } else {
                    resolvedColors = cached;
                }
                resolvedModifier = sizeModifier;
                enabled = true;
            }
            composer.endDefaults();
            State dotRadius = DpAnimations.animateDp(selected ? 6.0F : 0.0F, MotionSpecs.specFor(MotionToken.FastSpatial, composer), composer);
            // Throws NullPointerException here if the kept colors argument is null, before any
            // color is read.
            resolvedColors.getClass();
            long color;
            if (enabled) {
                if (selected) {
                    color = resolvedColors.selectedColor;
                } else if (!selected) {
                    color = resolvedColors.unselectedColor;
                } else {
                    color = resolvedColors.disabledUnselectedColor;
                }
            } else if (selected) {
                color = resolvedColors.disabledSelectedColor;
            } else {
                color = resolvedColors.disabledUnselectedColor;
            }
            State colorState;
            // Enabled colors animate toward the new value, and a disabled indicator switches at
            // once through rememberUpdated. Each branch sits in its own replace group, so the slot
            // layout matches whichever branch runs.
            if (enabled) {
                composer.startReplaceGroup(1194696477);
                colorState = ColorAnimations.animateColor(color, MotionSpecs.specFor(MotionToken.DefaultEffects, composer), composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1194874138);
                colorState = StateHelpers.rememberUpdated(new Color(color), composer);
                composer.endGroup(false);
            }
            Modifier selectableModifier;
            if (onClick != null) {
                selectableModifier = SelectableModifiers.selectable(sizeModifier, selected, null, Ripples.ripple(false, SelectionTokens.STATE_LAYER_SIZE / 2.0F, 4), enabled, new SemanticRole(3), onClick);
                // Reassigned after building the selectable modifier, so the minimum-size modifier
                // joins the chain only for a clickable indicator.
                sizeModifier = InteractiveModifiers.MINIMUM_SIZE;
            } else {
                selectableModifier = sizeModifier;
            }
            float iconSize;
            Modifier canvasModifier = PaddingModifiers.padding(SizeModifiers.wrapContentSize(resolvedModifier.then(sizeModifier).then(selectableModifier)), 2.0F)
                    .then(new SizeElement(iconSize = SelectionTokens.ICON_SIZE, iconSize, iconSize, iconSize, false));
            // The draw lambda is rebuilt only when either animated state object changes or the
            // slot is still unfilled. Otherwise the remembered lambda is passed to the canvas
            // again.
            boolean drawChanged = composer.changed(colorState) | composer.changed(dotRadius);
            Object draw = composer.rememberedValue();
            if (drawChanged || draw == SlotSentinels.EMPTY) {
                draw = new StateDrawLambda(colorState, dotRadius, (byte) 22);
                composer.updateRememberedValue(draw);
            }
            CanvasComposables.canvas(canvasModifier, (Function1) draw, composer, 0);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The update block reruns this function with the resolved modifier, enabled flag and
            // colors plus the original changed value when this group recomposes alone.
            restartScope.updateBlock = new SelectionRestartLambda(selected, onClick, resolvedModifier, enabled, resolvedColors, changed, (byte) 0);
        }
    }
}
