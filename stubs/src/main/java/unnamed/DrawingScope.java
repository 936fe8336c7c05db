// Stand-in for Compose ui-graphics' DrawScope.
package unnamed;

public interface DrawingScope {
    DrawContextImpl drawContext();
}
