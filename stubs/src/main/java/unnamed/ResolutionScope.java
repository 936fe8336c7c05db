// Stand-in for the unidentified scope a Resolver is handed: only passed on, never read.
package unnamed;

public interface ResolutionScope {
}
