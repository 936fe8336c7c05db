// Stand-in for Compose UI's Shape under the name the Snackbar restart lambda uses (not drawn by the View layer).
package unnamed;

public interface Shape {
}
