// Stand-in for the R8-merged lambda that the screens' spacing arrangement (SpacedAligned) takes as its alignment, c(byte).
package unnamed;

public final class c {
    public c(byte tag) {}
}
