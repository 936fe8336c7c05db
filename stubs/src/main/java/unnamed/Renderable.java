// Stand-in for the unidentified library interface that AbstractHolder implements: nothing calls a member of it.
package unnamed;

public interface Renderable {
}
