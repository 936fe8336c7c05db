// Stand-in for kotlinx-coroutines' StateFlow as SharedCounter implements it: only its value.
package unnamed;

public interface ValueSource {
    Object getValue();
}
