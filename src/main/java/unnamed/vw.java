package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A mic button's icon: described "Speak <label>", or "Stop listening" while it listens; 34 across
 * on tall mics and 26 on the others.
 */
public final class vw implements Function2 {
    public final boolean active;
    public final ImageVector icon;
    public final String label;
    public final boolean tall;

    public vw(boolean active, ImageVector icon, String label, boolean tall) {
        this.active = active;
        this.icon = icon;
        this.label = label;
        this.tall = tall;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        rh0 composer = (rh0) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            String description = active ? "Stop listening" : "Speak " + label;
            IconComposables.icon(icon, description, SizeKt.size(CompanionModifier.INSTANCE, tall ? 34.0F : 26.0F), 0L, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
