// Stand-in for activity-compose's ManagedActivityResultLauncher under its shrunk name: launches through the holder's current registration.
package unnamed;

public final class w51 {
    public final j2 holder;

    public w51(j2 holder) {
        this.holder = holder;
    }

    public void launch(Object input) {
        if (holder.launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        holder.launcher.launch(input);
    }
}
