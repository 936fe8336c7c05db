// Stand-in for Compose UI's Color.Black, the default icon fill.
package unnamed;

public final class ColorConstants {
    public static final long defaultIconColor = Color.Black;

    private ColorConstants() {}
}
