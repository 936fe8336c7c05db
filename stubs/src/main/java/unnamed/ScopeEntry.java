// Stand-in for Compose runtime's RecomposeScopeImpl as a ScopeMap value.
package unnamed;

public interface ScopeEntry {
}
