// Stand-in for Compose's TextFieldSelectionManager under its shrunk name: d() deselects; the paste coroutine's members (h clipboard, j selection behaviours, c onValueChange, a undo manager; f()/l() the field value, h() editable, r() the handle state, b() a new value) are compile-only, as the View-backed text fields paste through EditText.
package unnamed;

public abstract class te2 {
    public Object h;
    public Object j;
    public OnValueChange c;
    public TextUndoManager a;

    public abstract void d(Object position);

    public abstract void t();

    public abstract FieldValue f();

    public abstract Boolean h();

    public abstract FieldValue l();

    public abstract void r(uj0 state);

    public static FieldValue b(StyledText text, long selection) {
        throw new UnsupportedOperationException();
    }
}
