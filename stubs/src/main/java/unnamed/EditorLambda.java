// Stand-in for the select-all and autofill lambdas of Compose foundation's TextFieldSelectionManager.
package unnamed;

public final class EditorLambda {
    public final TextEditor editor;
    public final byte tag;

    public EditorLambda(TextEditor editor, byte tag) {
        this.editor = editor;
        this.tag = tag;
    }
}
