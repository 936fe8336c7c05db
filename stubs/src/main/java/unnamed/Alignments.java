// Stand-in for Compose UI's Alignment constants (and, under the dialog content's names, COLUMN_ALIGN Start, CONTENT_ALIGN End, BOX_ALIGN TopStart); the View layer does not align.
package unnamed;

public final class Alignments {
    public static final HorizontalAlignment CenterHorizontally = new HorizontalAlignment("CenterHorizontally");
    public static final HorizontalAlignment Start = new HorizontalAlignment("Start");
    public static final VerticalAlignment CenterVertically = new VerticalAlignment("CenterVertically");
    public static final Object Center = "Center";
    public static final Object TopStart = "TopStart";
    public static final Object TopEnd = "TopEnd";
    public static final HorizontalAlignment COLUMN_ALIGN = Start;
    public static final AlignmentValue CONTENT_ALIGN = new AlignmentValue("End");
    public static final Object BOX_ALIGN = TopStart;

    private Alignments() {}
}
