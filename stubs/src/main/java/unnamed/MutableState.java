// Stand-in for Compose runtime's MutableState: a value holder whose writes the UI observes.
package unnamed;

public interface MutableState {
    Object getValue();

    void setValue(Object value);
}
