/*
 * Compose UI pieces held on a singleton: a check-mark icon and an animated-visibility slot.
 * CheckIcon builds the "Filled.Check" vector once, caches it in FilledIcons.checkIcon, and renders
 * it at largeIconSize. AnimatedContentSlot shows content through IntMath.AnimatedVisibility,
 * driven by its boolean. Both follow the restart-group pattern: start a group, skip when
 * shouldExecute says the body need not run, and register a block on the end scope so the call can
 * be rerun.
 */
package unnamed;

import java.util.ArrayList;

public final class CheckIconHolder {
    public static final float largeIconSize = Dimens.LARGE;
    public static final CheckIconHolder INSTANCE = new CheckIconHolder();
    public static final float smallIconSize = Dimens.SMALL;
    public static final ColorRef iconTint = ColorTokens.TINT;

    public final void CheckIcon(int index, Composer g1) {
        g1.startRestartGroup(-1273041460);
        if (g1.shouldExecute(index & 1, (index & 3) != 2)) {
            Label checkIcon = FilledIcons.checkIcon;
            // The vector is built only while the cache is empty, and later calls reuse it. A
            // change to the path data therefore has no effect once the cache is filled.
            if (checkIcon == null) {
                ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                int i = VectorDefaults.FILL_TYPE;
                PathFill stroke = new PathFill(Brushes.BLACK);
                ArrayList pathList = new ArrayList(32);
                // The path runs through the absolute points (9, 16.17), (4.83, 12), (9, 19) and
                // (21, 7), with two relative steps between them, then closes. The coordinates are
                // in the 24 by 24 viewport set on the builder.
                pathList.add(new MoveTo(9.0f, 16.17f));
                pathList.add(new LineTo(4.83f, 12.0f));
                pathList.add(new RelativeCurveTo(-1.42f, 1.41f));
                pathList.add(new LineTo(9.0f, 19.0f));
                pathList.add(new LineTo(21.0f, 7.0f));
                pathList.add(new RelativeCurveTo(-1.41f, -1.41f));
                pathList.add(PathClose.CLOSE);
                ImageVectorBuilder.addPath(vectorBuilder, pathList, stroke);
                checkIcon = vectorBuilder.build();
                FilledIcons.checkIcon = checkIcon;
            }
            IconRenderer.render(checkIcon, null, SizeModifiers.size(CompanionModifier.INSTANCE, largeIconSize), 0L, g1, 48, 8);
        } else {
            g1.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = g1.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures this and index, so the same call can be replayed with the same
            // flags.
            endRestartGroup.block = new CheckIconBlock(this, index, (byte) 22);
        }
    }

    public final void AnimatedContentSlot(int v, ComposableLambda composableLambda, Composer g1, boolean z) {
        ComposableLambda composableLambda2;
        g1.startRestartGroup(-657462570);
        // dirty adds z's changed state to the caller's flags, using 4 when z changed and 2
        // otherwise.
        int dirty = v | (g1.changed(z) ? 4 : 2) | 432;
        if (!g1.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            g1.skipToGroupEnd();
            composableLambda2 = composableLambda;
        } else {
            composableLambda2 = ComposableSingletons.lambda;
            g1.startReplaceableGroup(-1416314439);
            MotionSpecs exit = MotionSpecs.DEFAULT;
            // Enter combines the DefaultEffects spec with a transition built on the FastSpatial
            // spec, and exit uses MotionSpecs.DEFAULT.
            IntMath.AnimatedVisibility(z, null, SpringFactory.create(MotionTokens.motionSpec(MotionEffects.DefaultEffects, g1), 2).plus(new TransitionWrapper(new TransitionData(null, null, new FloatSpring(0.0f, SpringValues.of(0.0f, 1.0f), MotionTokens.motionSpec(MotionEffects.FastSpatial, g1)), null, 119))), exit, null, ComposableFactory.composableLambda(2059591811, new SlotContent(composableLambda2, (byte) 2), g1), g1, (dirty & 14) | 196656, 18);
            g1.endReplaceableGroup(false);
        }
        RecomposeScope endRestartGroup = g1.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives whichever lambda this call ended with, together with z
            // and v.
            endRestartGroup.block = new AnimatedContentBlock(this, z, composableLambda2, v, (byte) 2);
        }
    }
}
