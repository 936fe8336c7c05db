// Stand-in for Compose ui-text's TextLayoutInput.
package unnamed;

public class LayoutInput {
    public TextStyle style;
    public int overflow;
}
