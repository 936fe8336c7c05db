// Stand-in for the DrawTransform of Compose ui-graphics' DrawContext.
package unnamed;

public class TransformHolder {
    public Object owner;
}
