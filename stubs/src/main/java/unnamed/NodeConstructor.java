// Stand-in for Compose UI's ComposeUiNode.Constructor under the dialog content's name: rh0.createNode makes the node (a LinearLayout) itself.
package unnamed;

public final class NodeConstructor {
}
