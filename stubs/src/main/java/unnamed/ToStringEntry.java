// Stand-in for Guava's ToStringHelper.ValueHolder (R8-merged, picked by kind): one name/value link.
package unnamed;

public final class ToStringEntry {
    public final byte kind;
    public ToStringEntry next;
    public String name;
    public Object value;

    public ToStringEntry(byte kind) {
        this.kind = kind;
    }
}
