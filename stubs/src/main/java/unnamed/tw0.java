// Stand-in for Compose runtime's LaunchedEffectImpl under its shrunk name: a remembered effect handing on to the real one.
package unnamed;

import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.RememberObserver;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class tw0 implements RememberObserver {
    public final LaunchedEffectImpl effect;

    public tw0(CoroutineContext parentContext, Function2 block) {
        this.effect = new LaunchedEffectImpl(parentContext, block);
    }

    @Override
    public void onRemembered() {
        effect.onRemembered();
    }

    @Override
    public void onForgotten() {
        effect.onForgotten();
    }

    @Override
    public void onAbandoned() {
        effect.onAbandoned();
    }
}
