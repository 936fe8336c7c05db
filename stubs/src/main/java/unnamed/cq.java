// Stand-in for material3's LocalColorScheme, contentColorFor and ColorScheme.fromToken under their shrunk name: the default light scheme, as no MaterialTheme is provided.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

public final class cq {
    public static final aq DEFAULT = new aq();
    public static final p70 a = new p70(CompositionLocalKt.staticCompositionLocalOf(() -> DEFAULT));

    private cq() {}

    public static long b(long background, rh0 composer) {
        return background;
    }

    public static long d(aq scheme, bq token) {
        return token.color;
    }
}
