// Stand-in for the RemoteAction click lambda of Compose foundation's text context menu.
package unnamed;

public final class RemoteActionLambda {
    public final android.app.RemoteAction action;
    public final byte tag;

    public RemoteActionLambda(android.app.RemoteAction action, byte tag) {
        this.action = action;
        this.tag = tag;
    }
}
