// Stand-in for kotlin-stdlib's CoroutineSingletons under its shrunk name.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ny {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private ny() {}
}
