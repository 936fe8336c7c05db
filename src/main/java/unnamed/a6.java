/*
 * Composable slot lambda that draws the dialog's dismiss TextButton. The button's click is a w9
 * built from the same dialog-open state with tag 3.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

/** The clear dialog's dismiss button: it closes the dialog. */
public final class a6 implements Function2 {
    public final MutableState textDialogOpen;
    public final byte tag;

    public a6(MutableState textDialogOpen, byte tag) {
        this.textDialogOpen = textDialogOpen;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        rh0 composer = (rh0) composerArg;
        int flags = (Integer) flagsArg;
        // The button is emitted only when shouldExecute allows it, judged from the low two flag
        // bits. Otherwise the group composed earlier is kept.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ButtonKt.TextButton(new w9(textDialogOpen, (byte) 3), null, false, null, null, null, zw2.f, composer, 0x30000000, 508);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
