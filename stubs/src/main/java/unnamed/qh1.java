// Stand-in for a Compose lazy-list key or content-type lambda under its shrunk name (invoke as i).
package unnamed;

public interface qh1 {
    Object i(Object item);
}
