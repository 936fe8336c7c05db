// Stand-in for Compose UI slot content, a helper of the UI stand-ins (IconButtonKt, CardKt, ButtonKt, ChipKt, ScaffoldKt, LazyDslKt...): a slot lambda (kotlin Function2, or Function3 with a layout scope) as View-layer content.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

final class Slots {
    private Slots() {}

    /** Content of (composer, flags): a composable lambda, or a lowered body of the screens' composer. */
    static Function2<Composer, Integer, Unit> of(Object slot) {
        if (slot == null) {
            return null;
        }
        if (slot instanceof ls) {
            return (c, f) -> {
                ((ls) slot).invoke(c, 0);
                return Unit.INSTANCE;
            };
        }
        return ViewComposables.content((Function2) slot);
    }

    /** Content of (scope, composer, flags), given the scope. */
    static Function2<Composer, Integer, Unit> scoped(Object slot, Object scope) {
        if (slot == null) {
            return null;
        }
        return (c, f) -> {
            ((Function3) slot).invoke(scope, slot instanceof ls ? c : rh0.of(c), 0);
            return Unit.INSTANCE;
        };
    }
}
