// Stand-in for Compose ui-graphics' CanvasDrawScope.
package unnamed;

public abstract class DrawState {
    public DrawContextImpl drawContext;

    public abstract long size();
}
