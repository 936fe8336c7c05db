// Stand-in for Compose ui-graphics' DrawContext (canvas, size, density state, layout direction, transform, graphics params): compile-only.
package unnamed;

public final class FormBuilder {
    public Object params;
    public Object transform;

    /**
     * Every accessor here throws UnsupportedOperationException, unlike Compose's DrawContext,
     * which reads and stores these values.
     */
    public CanvasHolder getCanvas() { throw new UnsupportedOperationException(); }
    public void setCanvas(CanvasHolder canvas) { throw new UnsupportedOperationException(); }
    public long getSize() { throw new UnsupportedOperationException(); }
    public void setSize(long size) { throw new UnsupportedOperationException(); }
    public ModifierState getState() { throw new UnsupportedOperationException(); }
    public void setState(Object density) { throw new UnsupportedOperationException(); }
    public LayoutDirectionValue getLayoutDirection() { throw new UnsupportedOperationException(); }
    public void setLayoutDirection(LayoutDirectionValue direction) { throw new UnsupportedOperationException(); }
}
