// Stand-in for foundation-layout's SizeKt (FillWholeMaxSize is fillMaxSize's element): sizes are not measured by the View layer, so the modifier passes through.
package unnamed;

public final class SizeKt {
    public static final FillElement FillWholeMaxSize = new FillElement();

    private SizeKt() {}

    public static j81 fillMaxWidth(j81 modifier, float fraction) {
        return modifier;
    }

    public static j81 height(j81 modifier, float height) {
        return modifier;
    }

    public static j81 size(j81 modifier, float size) {
        return modifier;
    }

    public static j81 width(j81 modifier, float width) {
        return modifier;
    }
}
