// Stand-in for Compose UI's WindowInfo, which FlagHolder implements (nothing reads it through this type).
package unnamed;

public interface FlagSource {
}
