// Stand-in for Compose UI's Alignment constants under the dialog content's names (COLUMN_ALIGN Start, CONTENT_ALIGN End, BOX_ALIGN TopStart); the View layer does not align.
package unnamed;

public final class Alignments {
    public static final sh COLUMN_ALIGN = aj0.t;
    public static final AlignmentValue CONTENT_ALIGN = new AlignmentValue("End");
    public static final Object BOX_ALIGN = aj0.k;

    private Alignments() {}
}
