// Stand-in for Compose's TextFieldSelectionManager under its shrunk name: d() deselects.
package unnamed;

public interface te2 {
    void d(Object position);
}
