// Stand-in for Compose foundation's text UndoManager: undo and redo stacks of field values.
package unnamed;

public abstract class UndoManager {
    public Node undoTop;
    public Node redoTop;
    public int storedLength;

    public abstract void record(EditorValue value);
}
