/*
 * Abstract base for Renderable implementations; it declares no members of its own.
 */
package unnamed;

public abstract class AbstractHolder implements Renderable {
}
