// Stand-in for Compose UI's ComposeUiNode setters under the dialog content's name; kt is the one implementation.
package unnamed;

public interface NodeSetter {
}
