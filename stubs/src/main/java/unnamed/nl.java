// Stand-in for a Compose frame awaiter under its shrunk name.
package unnamed;

public final class nl {}
