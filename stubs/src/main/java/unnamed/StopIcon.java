// Stand-in for material-icons' cached Icons.Filled.Stop field: the speak button builds the icon and stores it here.
package unnamed;

public final class StopIcon {
    public static ImageVector stop;

    private StopIcon() {}
}
