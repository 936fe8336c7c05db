// Stand-in for material-icons' cached Icons.Filled.Hearing field under its shrunk name: the screen builds the icon and stores it here.
package unnamed;

public final class mw3 {
    public static on0 a;

    private mw3() {}
}
