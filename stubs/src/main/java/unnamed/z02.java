// Stand-in for a Compose runtime composition-local key under its shrunk name, as LookupUtil names it (compile-only).
package unnamed;

public interface z02 {
}
