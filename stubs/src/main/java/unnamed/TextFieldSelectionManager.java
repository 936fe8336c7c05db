// Stand-in for Compose foundation's TextFieldSelectionManager: deselect; the paste coroutine's members (j selection behaviours; f()/l() the field value; t()) are compile-only, as the View-backed text fields paste through EditText.
package unnamed;

public abstract class TextFieldSelectionManager {
    public Object clipboard;
    public Object j;
    public OnValueChange onValueChange;
    public TextUndoManager undoManager;

    public abstract void deselect(Object position);

    public abstract void t();

    public abstract FieldValue f();

    public abstract Boolean getEditable();

    public abstract FieldValue l();

    public abstract void setHandleState(uj0 state);

    public static FieldValue createTextFieldValue(StyledText text, long selection) {
        throw new UnsupportedOperationException();
    }
}
