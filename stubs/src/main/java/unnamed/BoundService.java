// Stand-in for the unidentified library service type of ServicePair's first field: nothing calls a member of it.
package unnamed;

public final class BoundService {
}
