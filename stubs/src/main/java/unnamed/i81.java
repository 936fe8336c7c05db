// Stand-in for Compose UI's Modifier.Node under its shrunk name (compile-only).
package unnamed;

public abstract class i81 {
}
