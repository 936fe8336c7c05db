// Stand-in for foundation-layout's ColumnScope.align element under its shrunk name: no measuring in the View layer.
package unnamed;

public final class sk0 extends j81 {
    public final HorizontalAlignment alignment;

    public sk0(HorizontalAlignment alignment) {
        super(null, null);
        this.alignment = alignment;
    }
}
