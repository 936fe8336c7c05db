// Stand-in for the Kotlin compiler's exhaustive-when failure under its shrunk name.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Logger2 {
    private Logger2() {}

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
