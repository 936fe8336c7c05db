// Stand-in for Compose ui-text's TextStyle.
package unnamed;

public abstract class TextStyle {
    public SpanStyleData spanStyle;

    public abstract long color();
}
