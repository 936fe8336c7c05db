// Stand-in for Compose UI's ImageVector under its shrunk name (see ImageVector): the View layer shows an icon by its name.
package unnamed;

public class on0 extends ImageVector {

    public on0(String name) {
        super(name);
    }
}
