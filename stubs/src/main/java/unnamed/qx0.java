// Stand-in for Compose UI's LayoutNode under its shrunk name: its layout direction (D) and layout delegate (K).
package unnamed;

public final class qx0 {
    public LayoutDirection D;
    public LayoutDelegate K;

    private qx0() {}
}
