// Stand-in for Compose ui-graphics' Brush.
package unnamed;

public interface BrushStyle {
}
