// Stand-in for kotlin's Ref.BooleanRef with its field named value: a flag a lambda writes for its caller.
package unnamed;

public final class BooleanHolder {
    public boolean value;
}
