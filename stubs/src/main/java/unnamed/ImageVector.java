// Stand-in for Compose UI's ImageVector: the View layer shows an icon by its name.
package unnamed;

public class ImageVector implements Label {
    public final String name;

    public ImageVector(String name) {
        this.name = name;
    }
}
