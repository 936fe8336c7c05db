// Stand-in for Compose ui-text's EditingBuffer (the selection, text and edits an EditCommand reads): compile-only, the View-backed UI edits text through EditText.
package unnamed;

public final class TextEditBuffer {
    public int selectionStart;
    public int selectionEnd;
    public String text;

    public char charAt(int index) {
        throw new UnsupportedOperationException();
    }

    public void delete(int start, int end) {
        throw new UnsupportedOperationException();
    }
}
