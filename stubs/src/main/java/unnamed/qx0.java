// Stand-in for Compose UI's ComposeUiNode.Constructor holder under its shrunk name.
package unnamed;

public final class qx0 {
    public static final w50 U = new w50();

    private qx0() {}
}
