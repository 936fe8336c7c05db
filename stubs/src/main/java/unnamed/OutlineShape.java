// Stand-in for Compose UI's Shape under the dialog's name (not drawn by the View layer).
package unnamed;

public interface OutlineShape {
}
