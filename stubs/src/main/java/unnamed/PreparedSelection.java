// Stand-in for Compose foundation's TextFieldPreparedSelection: the cursor moves a key command applies.
package unnamed;

import java.util.List;

public abstract class PreparedSelection {
    public TextPreparedSelectionState selectionState;
    public StyledText text;
    public long selection;
    public LayoutResult layoutResult;
    public MultiParagraphLayout layoutProxy;
    public EditorValue initialValue;

    public abstract boolean isLtr();

    public abstract void setSelection(int start, int end);

    public abstract void moveCursorLeft();

    public abstract void moveCursorRight();

    public abstract Integer nextWordOffset();

    public abstract Integer previousWordOffset();

    public abstract void moveCursorNextByParagraph();

    public abstract void moveCursorPrevByParagraph();

    public abstract void moveCursorToLineStart();

    public abstract void moveCursorToLineEnd();

    public abstract int lineOffset(LayoutResult layout, int lines);

    public abstract int pageOffset(MultiParagraphLayout layout, int pages);

    public abstract List deleteIfSelectedOr(DeleteCommandLambda command);

    public abstract void selectMovement();
}
