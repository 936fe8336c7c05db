// Stand-in for Compose runtime's ScopeMap: the recompose scopes observed per state object.
package unnamed;

public class ScopeMap {
    public KeyedMap scopes;
}
