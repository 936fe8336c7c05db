// Stand-in for a Compose lazy-list item lambda under its shrunk name (invoke as i).
package unnamed;

public interface rt {
    Object i(Object item);
}
