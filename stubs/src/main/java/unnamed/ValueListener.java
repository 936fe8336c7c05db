// Stand-in for the value-change listener of Compose foundation's TextFieldDelegate.
package unnamed;

public interface ValueListener {
    void onValueChanged(Object oldValue, EditorValue newValue);
}
