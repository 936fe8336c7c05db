// Stand-in for an unidentified library resolver interface: the one call StateHolder answers.
package unnamed;

public interface Resolver {
    Object resolveValue(ResolutionScope scope, Object value);
}
