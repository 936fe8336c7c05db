// Stand-in for kotlin-stdlib's Intrinsics.areEqual under a shrunk name.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class zs0 {
    private zs0() {}

    public static boolean c(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
