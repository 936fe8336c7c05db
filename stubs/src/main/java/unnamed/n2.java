// Stand-in for activity-compose's rememberLauncherForActivityResult register effect under its shrunk name: registers the contract under the key, handing results to the latest callback, and unregisters on dispose.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class n2 implements ug0 {
    private final j2 holder;
    private final zr registry;
    private final String key;
    private final p34 contract;
    private final wa1 currentOnResult;

    public n2(j2 holder, zr registry, String key, p34 contract, wa1 currentOnResult, byte tag) {
        this.holder = holder;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.currentOnResult = currentOnResult;
    }

    @Override
    public Object i(Object scope) {
        holder.launcher = registry.register(key, contract,
                result -> ((kotlin.jvm.functions.Function1) currentOnResult.getValue()).invoke(result));
        return (DisposableEffectResult) () -> {
            zr.Launcher launcher = holder.launcher;
            if (launcher != null) {
                launcher.unregister();
            }
        };
    }
}
