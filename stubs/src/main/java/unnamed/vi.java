// Stand-in for foundation-layout's Box under its shrunk name: c = the box measure policy; a = an empty Box, which only draws (nothing in the View layer).
package unnamed;

public final class vi {
    private vi() {}

    public static s61 c(Object alignment, boolean propagateMinConstraints) {
        return new s61();
    }

    public static void a(j81 modifier, rh0 composer, int changed) {
    }
}
