// Stand-in for the onClick of a Compose foundation text context menu item: runs the action, then closes.
package unnamed;

public final class MenuItemAction {
    public final Object action;
    public final Object onDone;
    public final byte tag;

    public MenuItemAction(Object action, Object onDone, byte tag) {
        this.action = action;
        this.onDone = onDone;
        this.tag = tag;
    }
}
