// Stand-in for Compose UI's LayoutIdParentData as ValueUtils reads it (compile-only: nothing measures).
package unnamed;

public final class ValueHolder {
    public Object value;
}
