// Stand-in for the unidentified settings StateHolder kind 28 holds: only stored.
package unnamed;

public interface TaskSettings {
}
