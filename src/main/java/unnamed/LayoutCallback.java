/*
 * Composable callback that emits a layout for the stored modifier, density and measure policy.
 * invoke fails on a null second argument through the getClass call but otherwise ignores it. It
 * always passes the fixed updateChangedFlags(391) result to LayoutEmitter.emit instead.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutCallback implements Function2 {

    public final Modifier layoutNode;
    public final float density;
    public final ComposableLambda measurePolicy;

    public LayoutCallback(Modifier modifier, float f, ComposableLambda composableLambda, int i) {
        this.layoutNode = modifier;
        this.density = f;
        this.measurePolicy = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(391);
        LayoutEmitter.emit(this.layoutNode, this.density, this.measurePolicy, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
