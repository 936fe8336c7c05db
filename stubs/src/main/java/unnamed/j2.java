// Stand-in for activity-compose's ActivityResultLauncherHolder under its shrunk name: the current registration's launcher.
package unnamed;

public final class j2 {
    public zr.Launcher launcher;
}
