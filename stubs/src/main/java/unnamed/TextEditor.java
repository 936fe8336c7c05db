// Stand-in for Compose foundation's TextFieldSelectionManager: selection, clipboard and context menu of a text field.
package unnamed;

import androidx.compose.runtime.MutableState;

public abstract class TextEditor {
    public LegacyTextFieldState state;
    public Object transformation;
    public Object clipboard;
    public MutableState pasteAvailable;

    public abstract EditorValue currentValue();

    public abstract boolean isEnabled();

    public abstract boolean isEditable();

    public abstract void copy(boolean cancelSelection);

    public abstract void paste();

    public abstract void cut();
}
