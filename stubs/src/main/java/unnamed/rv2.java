// Stand-in for Compose runtime's snapshot-state functions under their shrunk name (a = mutableStateOf, f = rememberUpdatedState), with foundation's Arrangement constants the screens pass to layouts (ignored by the View layer).
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class rv2 {
    public static final Object a = "Arrangement.Start";
    public static final Object c = "Arrangement.Top";
    public static final Object d = "Arrangement.Center";
    public static final Object e = "Arrangement.SpaceBetween";

    public static wa1 a(Object value) {
        return new wa1(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static wa1 f(Object value, rh0 composer) {
        return new wa1(SnapshotStateKt.rememberUpdatedState(value, composer.c, 0));
    }
}
