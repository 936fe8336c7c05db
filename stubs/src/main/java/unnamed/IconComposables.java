// Stand-in for material3's Icon: an ImageView described by its content description, or the icon's name.
package unnamed;

public final class IconComposables {
    private IconComposables() {}

    public static void icon(ImageVector icon, String contentDescription, Object modifier, long tint, Object composer,
            int changed, int defaults) {
        ViewComposables.icon(contentDescription != null ? contentDescription : icon.name, modifier, rh0.of(composer).c);
    }
}
