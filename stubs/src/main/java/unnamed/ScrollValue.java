// Stand-in for Compose's () -> Float as ScrollAxisRange reads it (compile-only: no scroll semantics run).
package unnamed;

public interface ScrollValue {
    Object get();
}
