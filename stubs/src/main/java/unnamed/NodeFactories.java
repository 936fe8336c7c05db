// Stand-in for Compose UI's ComposeUiNode.Constructor holder under the dialog content's name.
package unnamed;

public final class NodeFactories {
    public static final NodeConstructor CONSTRUCTOR = new NodeConstructor();

    private NodeFactories() {}
}
