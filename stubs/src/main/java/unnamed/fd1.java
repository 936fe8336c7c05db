// Stand-in for Compose's NullableInputConnectionWrapper under its shrunk name: b is the wrapped connection.
package unnamed;

public final class fd1 {
    public xr1 b;
}
