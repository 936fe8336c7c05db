// Stand-in for kotlin's Ref.ObjectRef with its field named value: a slot a lambda writes for its caller.
package unnamed;

public final class ObjectHolder {
    public Object value;
}
