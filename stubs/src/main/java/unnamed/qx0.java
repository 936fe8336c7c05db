// Stand-in for Compose UI's LayoutNode under its shrunk name: its Constructor (U), layout direction (D) and layout delegate (K).
package unnamed;

public final class qx0 {
    public static final w50 U = new w50();
    public zw0 D;
    public LayoutDelegate K;

    private qx0() {}
}
