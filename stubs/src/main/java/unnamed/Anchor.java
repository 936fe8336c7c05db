// Stand-in for the unidentified library type of PairHolder's first field: nothing calls a member of it.
package unnamed;

public final class Anchor {
}
