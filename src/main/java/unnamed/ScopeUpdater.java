/*
 * Compose restart and slot lambda that switches on tag: it turns the raw composer argument into
 * rh0, then either reruns a settings composable with its captured arguments or draws a small text
 * or button slot.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart bodies and slots of the settings building blocks: 22 reruns a capability's provider rows,
 * 23 an expandable section; 19 is the base URL field's supporting line (the catalogue's URL) and 21
 * an info panel's action button.
 */
public final class ScopeUpdater implements Function2 {
    public final byte tag;
    public final int flags;
    /**
     * Its meaning depends on tag: the screen model, header title, catalogue entry or button label.
     */
    public final Object first;
    public final Object second;

    public ScopeUpdater(byte tag, int flags, Object first, Object second) {
        this.tag = tag;
        this.flags = flags;
        this.first = first;
        this.second = second;
    }

    /**
     * Used for the slot tags, which need no changed flags.
     */
    public ScopeUpdater(Object first, Object second, byte tag) {
        this(tag, 0, first, second);
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        rh0 composer = rh0.of(composerArg);
        switch (tag) {
            case 22:
                // The rerun passes flags with the lowest bit set.
                TranslationComposables.drawProviderSettings((ScreenModel) first, (Capability) second, composer, flags | 1);
                break;
            case 23:
                TranslationComposables.drawHeader((String) first, (ComposableLambda) second, composer, flags | 1);
                break;
            case 19: {
                String fallback = ((ProviderSettings) first).defaultBaseUrl;
                String url = (String) ((MutableState) second).getValue();
                // Whitespace counts as empty: an entry of "  " shows "Default: " plus the
                // catalogue URL, while a typed URL or a missing default shows an empty line.
                boolean custom = url != null && !url.trim().isEmpty();
                ViewComposables.text(custom || fallback == null ? "" : "Default: " + fallback, null, composer.c);
                break;
            }
            // Tag 21 and any other tag: an enabled button that runs second and shows first as its
            // label.
            default:
                ViewComposables.button((Function0) second, true, null, (c, f) -> {
                    ViewComposables.text((String) first, null, c);
                    return kotlin.Unit.INSTANCE;
                }, composer.c);
        }
        return kotlin.Unit.INSTANCE;
    }
}
