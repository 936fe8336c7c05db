// Stand-in for Compose UI's AndroidPointerIconType (compile-only: the View-backed UI sets no pointer icon).
package unnamed;

public final class IconPointer implements PointerType {
    public int type;
}
