// Stand-in for Compose foundation's TextLayoutResultProxy.
package unnamed;

public class MultiParagraphLayout {
    public LayoutResult result;
}
