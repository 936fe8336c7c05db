// Stand-in for foundation-layout's HorizontalAlignElement: the View layer does not align, so only its value is kept.
package unnamed;

public final class AlignModifier extends j81 {
    public final AlignmentValue alignment;

    public AlignModifier(AlignmentValue alignment) {
        super(null, null);
        this.alignment = alignment;
    }
}
