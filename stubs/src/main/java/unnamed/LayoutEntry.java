// Stand-in for a placement of Compose ui's layout that runs in a placement scope.
package unnamed;

public interface LayoutEntry {
    void apply(Flag scope);
}
