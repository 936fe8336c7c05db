// Stand-in for material3's LocalTypography under its shrunk name: the default typography, as no MaterialTheme is provided.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

public final class lk2 {
    public static final jk2 DEFAULT = new jk2();
    public static final p70 a = new p70(CompositionLocalKt.staticCompositionLocalOf(() -> DEFAULT));

    private lk2() {}
}
