// Stand-in for material3's segmented-button check icon internals under CheckIconHolder's names (not served for Android): icon path nodes, tokens and AnimatedVisibility's enter pieces are markers, as the View layer draws no paths and runs no animation.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

final class Dimens { static final float LARGE = 18.0f, SMALL = 18.0f; }
final class ColorRef {}
final class ColorTokens { static final ColorRef TINT = new ColorRef(); }

/** ImageVector's type as CheckIconHolder names it (ImageVector implements it). */
interface Label {}
final class FilledIcons { static Label checkIcon; }
final class Brushes { static final long BLACK = ColorConstants.defaultIconColor; }
final class PathFill { PathFill(long color) {} }
final class MoveTo { MoveTo(float x, float y) {} }
final class LineTo { LineTo(float x, float y) {} }
final class RelativeCurveTo { RelativeCurveTo(float dx, float dy) {} }
final class PathClose { static final PathClose CLOSE = new PathClose(); }

/** material3 Icon: an icon View named after the vector. */
final class IconRenderer {
    static void render(Label icon, String description, Object modifier, long tint, Composer composer, int changed, int defaults) {
        ViewComposables.icon(((ImageVector) icon).name, modifier, rh0.of(composer).c);
    }
}

/** The check icon as the default active content. */
final class ComposableSingletons {
    static final ComposableLambda lambda = new ComposableLambdaImpl(-1, false, (Function2) (c, f) -> {
        CheckIconHolder.INSTANCE.CheckIcon(0, (Composer) c);
        return Unit.INSTANCE;
    });
}

/** fadeIn + scaleIn: the enter transition, a marker (visibility jumps to its target). */
final class TransitionWrapper {
    TransitionWrapper(TransitionData data) {}
    TransitionWrapper plus(TransitionWrapper other) { return this; }
}
final class TransitionData { TransitionData(Object fade, Object slide, FloatSpring scale, Object size, int defaults) {} }
final class FloatSpring { FloatSpring(float scale, long origin, Object spec) {} }
final class SpringValues { static long of(float x, float y) { return 0L; } }
final class SpringFactory { static TransitionWrapper create(Object spec, int defaults) { return new TransitionWrapper(null); } }
final class MotionEffects { static final MotionToken DefaultEffects = MotionToken.DefaultEffects, FastSpatial = MotionToken.FastSpatial; }
final class MotionTokens { static Object motionSpec(MotionToken token, Object composer) { return token; } }

/** AnimatedVisibility's content lambda: the slot. */
final class SlotContent implements Function3 {
    private final Object slot;
    SlotContent(Object slot, byte tag) { this.slot = slot; }
    public Object invoke(Object scope, Object composer, Object changed) { return ((Function2) slot).invoke(composer, 0); }
}

/** The restart bodies: the same call again. */
final class CheckIconBlock implements Function2 {
    private final CheckIconHolder holder;
    private final int flags;
    CheckIconBlock(CheckIconHolder holder, int flags, byte tag) { this.holder = holder; this.flags = flags; }
    public Object invoke(Object composer, Object changed) {
        holder.CheckIcon(flags | 1, rh0.of(composer));
        return Unit.INSTANCE;
    }
}
final class AnimatedContentBlock implements Function2 {
    private final CheckIconHolder holder;
    private final boolean active;
    private final ComposableLambda content;
    private final int flags;
    AnimatedContentBlock(CheckIconHolder holder, boolean active, ComposableLambda content, int flags, byte tag) {
        this.holder = holder; this.active = active; this.content = content; this.flags = flags;
    }
    public Object invoke(Object composer, Object changed) {
        holder.AnimatedContentSlot(flags | 1, content, rh0.of(composer), active);
        return Unit.INSTANCE;
    }
}
