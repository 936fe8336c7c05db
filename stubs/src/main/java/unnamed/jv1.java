// Stand-in for foundation's CircleShape under its shrunk name (a shape the View layer does not draw).
package unnamed;

public final class jv1 {
    public static final Object a = "CircleShape";

    private jv1() {}
}
