/*
 * Composes one button per entry in the provider settings' region list. Each button is labelled
 * with the region's name and detail, and wired to a SwitchedTask built with tag 4 from the region,
 * model, provider type and menu state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function3;

/** The region menu's items (tag 5): one per region of the provider; picking one saves it and closes the menu. */
public final class SectionLambda implements Function3 {
    public final ProviderSettings details;
    public final ScreenModel model;
    public final ProviderType type;
    public final MutableState menuOpen;
    public final byte tag;

    public SectionLambda(ProviderSettings details, ScreenModel model, ProviderType type, MutableState menuOpen, byte tag) {
        this.details = details;
        this.model = model;
        this.type = type;
        this.menuOpen = menuOpen;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flags) {
        rh0 composer = rh0.of(composerArg);
        // The list is walked through raw casts, so every item must be a Region or the cast on the
        // next line throws.
        for (Object item : (List) details.regions) {
            Region region = (Region) item;
            // Each button sits in a movable group keyed by its region code, so Compose keeps a
            // button's state with its region when the list changes order.
            composer.c.startMovableGroup(1107, region.code);
            ViewComposables.button(new SwitchedTask(region, model, type, menuOpen, (byte) 4), true, null, (c, f) -> {
                ViewComposables.text(region.name + " \u2014 " + region.detail, null, c);
                return kotlin.Unit.INSTANCE;
            }, composer.c);
            composer.c.endMovableGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
