// Stand-in for Compose runtime's ScopeUpdateScope under a screen's name (see RestartScope).
package unnamed;

public class RecomposeScope extends RestartScope {
    public Object updateScope;
}
