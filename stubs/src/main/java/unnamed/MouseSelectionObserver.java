// Stand-in for the mouse selection observer of Compose foundation's TextFieldSelectionManager.
package unnamed;

public abstract class MouseSelectionObserver {
    public Object editor;

    public abstract long updateSelection(EditorValue value, long position, boolean isStartOfSelection, SelectionAdjustment adjustment);
}
