// Stand-in for Compose's SnapshotIdSet under its shrunk name.
package unnamed;

public final class u52 {}
