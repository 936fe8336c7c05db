// Stand-in for activity-compose's ActivityResultLauncherHolder: the current registration's launcher.
package unnamed;

public final class ActivityResultLauncherHolder {
    public ActivityResultRegistry.Launcher launcher;
}
