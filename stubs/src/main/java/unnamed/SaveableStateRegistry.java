// Stand-in for Compose runtime-saveable's SaveableStateRegistry of one key.
package unnamed;

public interface SaveableStateRegistry {
}
