// Stand-in for Compose foundation's TextDelegate (style, density, font resolver), only for the screen file's misplaced notifyFocusedRect.
package unnamed;

public final class TextDelegate {
    public Object style;
    public Object density;
    public Object fontFamilyResolver;
}
