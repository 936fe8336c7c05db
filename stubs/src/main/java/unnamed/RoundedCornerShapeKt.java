// Stand-in for foundation's CircleShape (a shape the View layer does not draw).
package unnamed;

public final class RoundedCornerShapeKt {
    public static final Object CircleShape = "CircleShape";

    private RoundedCornerShapeKt() {}
}
