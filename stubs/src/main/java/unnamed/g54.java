// Stand-in for the unidentified library event type (shrunk name g54) that Listener.onEvent takes: nothing calls a member of it.
package unnamed;

public final class g54 {
}
