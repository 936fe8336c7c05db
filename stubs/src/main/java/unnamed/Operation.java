// Stand-in for the operation a library cancel handle aborts.
package unnamed;

public interface Operation {
    void abort();
}
