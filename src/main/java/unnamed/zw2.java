/*
 * Holds sixteen prebuilt composable lambdas for the conversation screen. Each is a
 * ComposableLambdaImpl with its own key, wrapping either Content or RowContent. Content draws a
 * Text, or, when it carries an ImageVector, an icon whose description is the text. RowContent
 * draws a Text and takes a row scope as an extra first argument. Both run their body only when
 * shouldExecute agrees, and otherwise call skipToGroupEnd.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The conversation screen's static composable lambdas (its ComposableSingletons): the top bar's
 * title and icons, the clear dialog's texts and buttons, the swap, replay, copy, delete and send
 * icons, the text box's placeholder and the cancel button's label.
 */
public final class zw2 {
    public static final ls a = new ComposableLambdaImpl(-1562801, false, new Content("KaliBabel", null));
    public static final ls b = icon(-1562802, "Filled.DeleteSweep", "Clear conversation");
    public static final ls c = icon(-1562803, "Filled.People", "Face to face");
    public static final ls d = icon(-1562804, "Filled.Settings", "Settings");
    public static final ls e = new ComposableLambdaImpl(-1562805, false, new RowContent("Clear"));
    public static final ls f = new ComposableLambdaImpl(-1562806, false, new RowContent("Cancel"));
    public static final ls g = new ComposableLambdaImpl(-1562807, false, new Content("Clear conversation?", null));
    public static final ls h = new ComposableLambdaImpl(-1562808, false,
            new Content("All turns are deleted from this device.", null));
    public static final ls i = icon(-1562809, "Filled.SwapHoriz", "Swap languages");
    public static final ls j = icon(-1562810, "Filled.VolumeUp", "Speaking");
    public static final ls k = icon(-1562811, "Filled.PlayArrow", "Replay");
    public static final ls l = icon(-1562812, "Filled.ContentCopy", "Copy");
    public static final ls m = new ComposableLambdaImpl(-1562813, false, new Content("Type to translate", null));
    public static final ls n = icon(-1562814, "Filled.Send", "Send");
    public static final ls o = icon(-1562815, "Filled.Delete", "Delete");
    /**
     * p repeats f's Cancel label under its own key, so the two stay separate instances.
     */
    public static final ls p = new ComposableLambdaImpl(-1562816, false, new RowContent("Cancel"));

    private zw2() {}

    /**
     * The description becomes Content's text and the name goes to the ImageVector constructor.
     * Every lambda built here therefore takes the icon branch, never the plain Text one.
     */
    private static ls icon(int key, String name, String description) {
        return new ComposableLambdaImpl(key, false, new Content(description, new ImageVector(name)));
    }

    /** A text, or an icon with its description. */
    static final class Content implements Function2 {
        final String text;
        final ImageVector icon;

        Content(String text, ImageVector icon) {
            this.text = text;
            this.icon = icon;
        }

        @Override
        public final Object invoke(Object composerArg, Object flagsArg) {
            rh0 composer = (rh0) composerArg;
            int flags = (Integer) flagsArg;
            // Runs unless bits 0 and 1 of flags read exactly 2: flags 2 skips, while 0, 1 and 3
            // all run. Bit 0 alone is also passed as the first argument.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                // A non-null icon means the lambda came from icon(), and text is then the icon's
                // description rather than visible text.
                if (icon != null) {
                    IconComposables.icon(icon, text, null, 0L, composer, 48, 12);
                } else {
                    TextKt.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
            } else {
                composer.skipToGroupEnd();
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** A button's label (RowScope content). */
    static final class RowContent implements Function3 {
        final String text;

        RowContent(String text) {
            this.text = text;
        }

        @Override
        public final Object invoke(Object rowScope, Object composerArg, Object flagsArg) {
            rh0 composer = (rh0) composerArg;
            int flags = (Integer) flagsArg;
            // Mask 17 checks bits 0 and 4: flags 16 skips, while 0, 1 and 17 run.
            if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                TextKt.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipToGroupEnd();
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
