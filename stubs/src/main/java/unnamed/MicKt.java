// Stand-in for material-icons' Icons.Filled.Mic: an icon the View layer shows by its name.
package unnamed;

public final class MicKt {
    private static ImageVector mic;

    private MicKt() {}

    public static ImageVector getMic() {
        if (mic == null) {
            mic = new ImageVector("Filled.Mic");
        }
        return mic;
    }
}
