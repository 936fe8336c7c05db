// Stand-in for Compose foundation's TextContextMenuSession.
package unnamed;

public interface Scope {
}
