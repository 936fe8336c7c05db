// Stand-in for the unidentified resolver StateHolder hands its calls on to.
package unnamed;

public interface ResolverDelegate {
    Object resolve(ResolutionScope scope, Object value);
}
