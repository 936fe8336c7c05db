/*
 * Draws the held label with Text, passing no modifier and no explicit style.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The direction chip's label. */
public final class xq implements Function2 {
    public final String label;
    public final byte tag;

    public xq(String label, byte tag) {
        this.label = label;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        rh0 composer = (rh0) composerArg;
        int flags = (Integer) flagsArg;
        // When the composer reports nothing to do, skipToGroupEnd keeps the label drawn on the
        // previous pass.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            TextKt.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
