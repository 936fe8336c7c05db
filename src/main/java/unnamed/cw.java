/*
 * Composable card content that draws two Text lines from the current typography: the speaker label
 * in labelSmall, then the language's display name in titleMedium. Both styles are read through
 * composer.consume, so a theme's typography change reaches this content.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/** SpeakerBubble's card content: who speaks ("You" / "Them") over the language's name. */
public final class cw implements Function3 {
    public final String who;
    public final LanguageCode language;
    public final byte tag;

    public cw(String who, LanguageCode language, byte tag) {
        this.who = who;
        this.language = language;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        rh0 composer = (rh0) composerArg;
        int flags = (Integer) flagsArg;
        // This lambda also receives a scope argument, so its skip test masks bits 0 and 4 (17)
        // instead of the low two bits. A value of 16 is the only case that may skip.
        if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            TextAppearance labelStyle = ((Typography) composer.consume(TypographyKt.LocalTypography)).labelSmall;
            TextKt.Text(who, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131070);
            TextAppearance nameStyle = ((Typography) composer.consume(TypographyKt.LocalTypography)).titleMedium;
            TextKt.Text(language.displayName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0,
                    131070);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
