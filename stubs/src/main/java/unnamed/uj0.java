// Stand-in for Compose's text HandleState under its shrunk name.
package unnamed;

public enum uj0 {
    None,
    Selection,
    Cursor
}
