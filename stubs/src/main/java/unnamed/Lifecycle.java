// Stand-in for androidx lifecycle's Lifecycle.
package unnamed;

public abstract class Lifecycle {
    public abstract void addObserver(Object observer);
}
