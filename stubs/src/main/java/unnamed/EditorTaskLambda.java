// Stand-in for the cut/copy/paste suspend lambdas of Compose foundation's TextFieldSelectionManager.
package unnamed;

public final class EditorTaskLambda {
    public final TextEditor editor;
    public final Object continuation;
    public final byte tag;

    public EditorTaskLambda(TextEditor editor, Object continuation, byte tag) {
        this.editor = editor;
        this.continuation = continuation;
        this.tag = tag;
    }
}
