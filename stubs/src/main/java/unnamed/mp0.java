// Stand-in for Compose's InputMethodSession under its shrunk name: lock c, disposed e, connections d.
package unnamed;

public final class mp0 {
    public final Object c = new Object();
    public boolean e;
    public final ya1 d = new ya1();
}
