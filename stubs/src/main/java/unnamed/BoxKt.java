// Stand-in for foundation-layout's Box: maybeCachedBoxMeasurePolicy gives the box measure policy; Box with only a modifier is an empty Box, which only draws (nothing in the View layer).
package unnamed;

public final class BoxKt {
    private BoxKt() {}

    public static BoxMeasurePolicy maybeCachedBoxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy();
    }

    public static void Box(j81 modifier, rh0 composer, int changed) {
    }
}
