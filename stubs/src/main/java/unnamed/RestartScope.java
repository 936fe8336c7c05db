// Stand-in for Compose runtime's ScopeUpdateScope (RecomposeScopeImpl) as the screens use it: the restart body is stored in a field, and handed on by rh0.
package unnamed;

public class RestartScope {
    public Object block;
    public Object updateBlock;
}
