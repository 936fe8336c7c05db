// Stand-in for the unidentified library dispatcher type (shrunk name pt0) of ServicePair's second field: nothing calls a member of it.
package unnamed;

public final class pt0 {
}
