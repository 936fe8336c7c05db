// Stand-in for material-icons' Icons.Filled.Mic under its shrunk name: an icon the View layer shows by its name.
package unnamed;

public final class zz3 {
    private static on0 mic;

    private zz3() {}

    public static on0 a() {
        if (mic == null) {
            mic = new on0("Filled.Mic");
        }
        return mic;
    }
}
