// Stand-in for Compose foundation's TextFieldKeyInput: applies key commands to a text field.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public abstract class TextKeyHandler {
    public TextEditor selectionManager;
    public LegacyTextFieldState fieldState;
    public UndoManager undoManager;
    public Function1 onValueChange;
    public boolean singleLine;
    public int imeAction;

    public abstract void applyCommands(List commands);
}
