// Stand-in for Compose ui-text's SpanStyle.
package unnamed;

public class SpanStyleData {
    public DecorationStyle decoration;
    public ForegroundStyle foreground;
    public ShadowStyle shadow;
    public DrawingStyle drawStyle;

    /** The constructor the paste coroutine calls (compile-only). */
    public SpanStyleData(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis,
            Object fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift,
            TextGeometricTransform geometricTransform, Object localeList, long background, DecorationStyle textDecoration,
            ShadowStyle shadow) {
        // Throws, unlike Compose's SpanStyle, which builds the style.
        throw new UnsupportedOperationException();
    }
}
