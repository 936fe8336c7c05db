// Stand-in for Compose UI's Alignment constants (and, under the dialog content's names, COLUMN_ALIGN Start, CONTENT_ALIGN End, BOX_ALIGN TopStart); the View layer does not align.
package unnamed;

public final class Alignments {
    public static final sh CenterHorizontally = new sh("CenterHorizontally");
    public static final sh Start = new sh("Start");
    public static final th CenterVertically = new th("CenterVertically");
    public static final Object Center = "Center";
    public static final Object TopStart = "TopStart";
    public static final Object TopEnd = "TopEnd";
    public static final sh COLUMN_ALIGN = Start;
    public static final AlignmentValue CONTENT_ALIGN = new AlignmentValue("End");
    public static final Object BOX_ALIGN = TopStart;

    private Alignments() {}
}
