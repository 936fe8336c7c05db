// Stand-in for Compose ui-text's CommitTextCommand: inserts text at the cursor.
package unnamed;

public final class InsertTextCommand {
    public final String text;
    public final int newCursorPosition;

    public InsertTextCommand(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
