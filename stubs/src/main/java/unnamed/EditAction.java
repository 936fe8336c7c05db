// Stand-in for Compose foundation's KeyCommand: the key-bound edit actions, chosen by ordinal.
package unnamed;

public enum EditAction {
}
