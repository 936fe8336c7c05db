// Stand-in for Play services' pending-result path that the shrunk code left without a body.
package unnamed;

public final class PendingResults {
    private PendingResults() {}

    public static void unsupported() {
        throw new UnsupportedOperationException("Play services' pending results are not part of this app");
    }
}
