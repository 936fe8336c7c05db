// Stand-in for a library cancel handle: the one call its holders make.
package unnamed;

public interface Cancellable {
    void cancel();
}
