// Stand-in for Compose ui-graphics' DrawContext.
package unnamed;

public abstract class DrawContextImpl {
    public Object transform;

    public abstract CanvasSurface canvas();

    public abstract long size();

    public abstract void setSize(long size);
}
