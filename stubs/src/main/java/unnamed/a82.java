// Stand-in for Compose runtime's State under its shrunk name (see wa1).
package unnamed;

public interface a82 {
    Object getValue();
}
