// Stand-in for Compose UI's IntrinsicMeasureScope (compile-only: nothing measures).
package unnamed;

public interface IntrinsicMeasureScope {
}
