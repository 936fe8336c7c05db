// Stand-in for Compose ui-text's SpanStyle.
package unnamed;

public class SpanStyleData {
    public DecorationStyle decoration;
    public ForegroundStyle foreground;
    public ShadowStyle shadow;
    public DrawingStyle drawStyle;
}
