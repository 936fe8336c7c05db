// Stand-in for material3's LocalTypography: the default typography, as no MaterialTheme is provided.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

public final class TypographyKt {
    public static final Typography DEFAULT = new Typography();
    public static final p70 LocalTypography = new p70(CompositionLocalKt.staticCompositionLocalOf(() -> DEFAULT));

    private TypographyKt() {}
}
