// Stand-in for Compose foundation's TextFieldValue (its selection), only for the screen file's misplaced notifyFocusedRect, which nothing calls here.
package unnamed;

public final class TextFieldValue {
    public long selection;
}
