// Stand-in for Compose ui-text's TextFieldValue: text, selection and composition of a text field.
package unnamed;

public final class EditorValue {
    public final StyledText text;
    public final long selection;
    public final TextRange composition;

    public EditorValue(StyledText text, long selection, TextRange composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }

    /** Kotlin's copy with defaults: a set mask bit keeps the value's own text (1), selection (2), composition (4). */
    public static EditorValue copy$default(EditorValue value, StyledText text, long selection, int mask) {
        return new EditorValue((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection,
                (mask & 4) != 0 ? value.composition : null);
    }
}
