// Stand-in for Compose UI's ComposeUiNode.Companion under its shrunk name (only read).
package unnamed;

public final class lt {
    public static final Object c_2 = "ComposeUiNode.Companion";

    private lt() {}
}
