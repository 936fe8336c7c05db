// Stand-in for Compose's () -> Float as ScrollAxisRange reads it, and a () -> T as PollingProducer polls it (compile-only: no scroll semantics run).
package unnamed;

public interface ScrollValue {
    Object get();

    default Object current() {
        return get();
    }
}
