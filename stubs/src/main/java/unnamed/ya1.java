// Stand-in for Compose runtime's MutableVector under its shrunk name: items f, size h, clear g().
package unnamed;

public final class ya1 {
    public Object[] f = new Object[16];
    public int h;

    public void g() {
        java.util.Arrays.fill(f, 0, h, null);
        h = 0;
    }
}
