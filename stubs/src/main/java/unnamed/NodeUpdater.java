// Stand-in for Compose runtime's Updater.set under the dialog content's name (see f03).
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {}

    public static void set(NodeSetter setter, Composer composer, Object value) {
        f03.g((kt) setter, rh0.of(composer), value);
    }
}
