// Stand-in for Compose UI's Shape under the name the Snackbar restart lambda uses (not drawn by the View layer).
package unnamed;

public interface Shape {
    /** material3's ShapeKeyTokens.CornerSmall as the filter-chip tokens name it. */
    Shape CornerSmall = new Shape() {};
}
