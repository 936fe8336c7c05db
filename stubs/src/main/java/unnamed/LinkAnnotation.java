// Stand-in for Compose UI text's LinkAnnotation (compile-only: the View-backed UI shows no links).
package unnamed;

public abstract class LinkAnnotation {
}
