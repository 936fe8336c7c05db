/*
 * Draws the inside of one turn card as column content. It shows a heading built from the two
 * language names and the optional route, then the original text when the settings ask for it and
 * it is not blank, then the translation, one remark line, the optional metrics line and three icon
 * buttons. All inputs come in through the constructor and are read again on each executed pass.
 * Each conditional block sits in its own replace group, so a block can appear or vanish without
 * shifting the blocks after it.
 */
package unnamed;

import email.sshah.kalibabel.data.AppSettings;
import email.sshah.kalibabel.pipeline.Turn;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * TurnCard's content: "source → target" and the route, the original (when shown), the translation
 * ("…" while it is still empty), the turn's error or note, the metrics line when latency is
 * shown, and replay, copy and delete buttons.
 */
public final class kw implements Function3 {
    public final AppSettings settings;
    public final Turn turn;
    public final String sourceName;
    public final String targetName;
    public final boolean playing;
    public final Function0 onReplay;
    public final CoroutineScope scope;
    public final Clipboard clipboard;
    public final Function0 onDelete;

    public kw(AppSettings settings, Turn turn, String sourceName, String targetName, boolean playing, Function0 onReplay,
            CoroutineScope scope, Clipboard clipboard, Function0 onDelete) {
        this.settings = settings;
        this.turn = turn;
        this.sourceName = sourceName;
        this.targetName = targetName;
        this.playing = playing;
        this.onReplay = onReplay;
        this.scope = scope;
        this.clipboard = clipboard;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object flagsArg) {
        rh0 composer = (rh0) composerArg;
        int flags = (Integer) flagsArg;
        // The body runs only when shouldExecute says it must. Otherwise skipToGroupEnd keeps the
        // previous output, and none of the reads below happen on that pass.
        if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            Typography typography = (Typography) composer.consume(TypographyKt.LocalTypography);
            aq colors = (aq) composer.consume(ColorSchemeKt.LocalColorScheme);
            j81 padded = PaddingKt.padding(CompanionModifier.INSTANCE, 12.0F);
            String route = turn.route;
            // With route "cloud" the heading reads "English → French  ·  cloud". A null route
            // drops both the separator and the route, but an empty route still adds the separator.
            String heading = route != null ? sourceName + " \u2192 " + targetName + "  \u00b7  " + route
                    : sourceName + " \u2192 " + targetName;
            TextKt.Text(heading, padded, colors.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.labelSmall, composer, 0, 0,
                    131064);
            // Each optional block is wrapped in a startReplaceGroup/endReplaceGroup pair with its
            // own key. The end call runs whether or not the block drew anything, so the pairs stay
            // balanced.
            composer.startReplaceGroup(-1640521);
            if (settings.showOriginal && !StringsKt.isBlank(turn.original)) {
                TextKt.Text(turn.original, padded, colors.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.bodyMedium, composer,
                        0, 0, 131064);
            }
            composer.endReplaceGroup();
            String translation = turn.translation;
            // A blank translation, for example one still being produced, shows a single ellipsis
            // instead of empty text.
            TextKt.Text(StringsKt.isBlank(translation) ? "\u2026" : translation, padded, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    typography.titleMedium, composer, 0, 0, 131066);
            // The error takes precedence over the note. When both are set, only the error is
            // shown, and only an error gets the scheme's error color.
            String remark = turn.error != null ? turn.error : turn.note;
            composer.startReplaceGroup(-1640522);
            if (remark != null) {
                TextKt.Text(remark, padded, turn.error != null ? colors.error : colors.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        typography.bodySmall, composer, 0, 0, 131064);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1640523);
            if (settings.showLatency) {
                ConversationScreenKt.TurnMetricsLine(turn, composer, 0);
            }
            composer.endReplaceGroup();
            // Replay is enabled only when the turn is not active and its translation is not blank.
            // The playing flag only chooses which of two icons is shown.
            IconButtonKt.IconButton(onReplay, null, !turn.isActive() && !StringsKt.isBlank(translation), null, null,
                    playing ? zw2.j : zw2.k, composer, 0, 58);
            // Copy gets a new ig built from the clipboard, the translation and the coroutine
            // scope. Like replay, it is disabled when the translation is blank.
            IconButtonKt.IconButton(new ig(clipboard, translation, scope, (byte) 6), null, !StringsKt.isBlank(translation), null, null, zw2.l,
                    composer, 0, 58);
            IconButtonKt.IconButton(onDelete, null, false, null, null, zw2.o, composer, 0, 62);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
