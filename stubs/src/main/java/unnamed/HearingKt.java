// Stand-in for material-icons' Icons.Filled.Hearing backing field: the screen builds the icon and stores it here.
package unnamed;

public final class HearingKt {
    public static ImageVector _hearing;

    private HearingKt() {}
}
