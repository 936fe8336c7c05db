// Stand-in for Compose UI's LayoutNode: its layout direction (D) and layout delegate (K).
package unnamed;

public final class LayoutNode {
    public LayoutDirection D;
    public LayoutDelegate K;

    private LayoutNode() {}
}
