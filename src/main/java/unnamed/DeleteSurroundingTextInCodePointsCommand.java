/*
 * Deletes a given number of code points on each side of the buffer's selection, counting a high
 * and low surrogate pair as one code point and stopping at either end of the text. Each direction
 * is first turned into a count of chars, and then applyTo removes both ranges.
 */
package unnamed;

public final class DeleteSurroundingTextInCodePointsCommand implements TextEditCommand {
    public final int lengthAfterCursor;
    public final int lengthBeforeCursor;

    public DeleteSurroundingTextInCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Fields are set before the check, so the report message shows the rejected values.
        if (!(lengthBeforeCursor < 0 || lengthAfterCursor < 0)) {
            return;
        }
        ArgumentErrors.report("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + this.lengthBeforeCursor + " and " + this.lengthAfterCursor + " respectively.");
    }

    @Override
    public final void applyTo(TextEditBuffer buffer) {
        int i = 0;
        int i2 = 0;
        // i2 counts chars before selectionStart. When fewer chars remain than needed, it is
        // clamped to selectionStart so that deletion stops at the text start. Example: for text a,
        // high, low with the cursor at 3 and one code point asked, chars 1 and 2 form a pair, so
        // i2 becomes 2.
        for (int i3 = 0; i3 < this.lengthBeforeCursor; i3++) {
            int i4 = i2 + 1;
            int start = buffer.selectionStart;
            if (start <= i4) {
                i2 = start;
                break;
            }
            char b = buffer.charAt(start - i4 - 1);
            char b2 = buffer.charAt(buffer.selectionStart - i4);
            if (Character.isHighSurrogate(b) && Character.isLowSurrogate(b2)) {
                i2 += 2;
            } else {
                i2 = i4;
            }
        }
        int i6 = 0;
        while (i < this.lengthAfterCursor) {
            int i7 = i6 + 1;
            // Mirrors the loop above for chars after selectionEnd, clamping i6 to the remaining
            // length so that deletion stops at the text end.
            if (buffer.selectionEnd + i7 >= buffer.text.length()) {
                i6 = buffer.text.length() - buffer.selectionEnd;
                break;
            }
            char b3 = buffer.charAt((buffer.selectionEnd + i7) - 1);
            char b4 = buffer.charAt(buffer.selectionEnd + i7);
            if (Character.isHighSurrogate(b3) && Character.isLowSurrogate(b4)) {
                i6 += 2;
            } else {
                i6 = i7;
            }
            i++;
        }
        // The later range goes first, so deleting it cannot shift the indices of the range before
        // selectionStart.
        buffer.delete(buffer.selectionEnd, buffer.selectionEnd + i6);
        buffer.delete(buffer.selectionStart - i2, buffer.selectionStart);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteSurroundingTextInCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingTextInCodePointsCommand command = (DeleteSurroundingTextInCodePointsCommand) other;
        if (this.lengthBeforeCursor != command.lengthBeforeCursor) {
            return false;
        }
        return this.lengthAfterCursor == command.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal commands hash alike.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=", this.lengthBeforeCursor, ", lengthAfterCursor=", this.lengthAfterCursor, ")");
    }
}
