// Stand-in for the unidentified start-up check StateHolder kind 28 runs; nothing in this app sets up what it checks.
package unnamed;

public final class InitChecks {
    private InitChecks() {}

    public static void verify() {
    }
}
