// Stand-in for material3's LocalColorScheme, contentColorFor and ColorScheme.fromToken: the default light scheme, as no MaterialTheme is provided.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

public final class ColorSchemeKt {
    public static final aq DEFAULT = new aq();
    public static final p70 LocalColorScheme = new p70(CompositionLocalKt.staticCompositionLocalOf(() -> DEFAULT));

    private ColorSchemeKt() {}

    public static long contentColorFor(long background, rh0 composer) {
        return background;
    }

    public static long fromToken(aq scheme, ColorSchemeKeyTokens token) {
        return token.color;
    }
}
