// Stand-in for Compose UI's LayoutNode.LayoutState: the idle phase the dispatch checks for.
package unnamed;

public enum NodeLayoutPhase {
    Idle
}
