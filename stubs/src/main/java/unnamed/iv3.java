// Stand-in for Compose runtime's collectAsState under its shrunk name: the real one, collecting on the composition's main-looper context.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class iv3 {
    public static wa1 a(StateFlow flow, rh0 composer) {
        return new wa1(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer.c, 0, 0));
    }
}
