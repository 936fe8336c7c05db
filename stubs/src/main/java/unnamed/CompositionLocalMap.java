// Stand-in for Compose runtime's CompositionLocalMap under a screen's name (see tj1).
package unnamed;

public interface CompositionLocalMap {
}
