// Stand-in for datatransport's TransportContext: only handed on by StateHolder.
package unnamed;

public interface EventContext {
}
