// Stand-in for the savedstate AutoRecreated class the registry is asked to recreate: only its no-argument constructor is checked.
package unnamed;

public final class RecreationTarget {
}
