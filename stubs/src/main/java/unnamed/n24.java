// Stand-in for kotlin-stdlib's Result.throwOnFailure under its shrunk name.
package unnamed;

import kotlin.ResultKt;

public final class n24 {
    private n24() {}

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
