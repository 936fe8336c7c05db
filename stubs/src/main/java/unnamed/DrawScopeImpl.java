// Stand-in for Compose ui-graphics' CanvasDrawScope (its draw context and layout direction): compile-only, the View-backed UI draws through Views.
package unnamed;

public final class DrawScopeImpl implements DrawingScope {
    public FormBuilder context;
    public FormBuilder drawContext;
    public DrawLayout layout;

    public long center() {
        throw new UnsupportedOperationException();
    }
}
