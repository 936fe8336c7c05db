// Stand-in for Compose runtime's effects under their shrunk name: c = LaunchedEffect, b = DisposableEffect, e = rememberCoroutineScope; the real ones, on the main looper.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class jy2 {
    public static void c(Function2 block, rh0 composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer.c, 0);
    }

    /** effect: (DisposableEffectScope) -> DisposableEffectResult. */
    public static void b(Object key1, Object key2, Function1 effect, rh0 composer) {
        EffectsKt.DisposableEffect(key1, key2, (Function1<DisposableEffectScope, DisposableEffectResult>) effect, composer.c, 0);
    }

    public static kotlinx.coroutines.CoroutineScope e(rh0 composer) {
        return EffectsKt.rememberCoroutineScope((Function0<CoroutineContext>) () -> EmptyCoroutineContext.INSTANCE, composer.c, 0, 0);
    }
}
