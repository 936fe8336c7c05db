// Stand-in for Compose UI's MeasurePolicy intrinsics (compile-only: the View-backed UI measures nothing).
package unnamed;

public interface MeasurePolicy {
    int maxIntrinsicHeight(IntrinsicMeasureScope scope, java.util.List measurables, int width);

    int maxIntrinsicWidth(IntrinsicMeasureScope scope, java.util.List measurables, int height);

    int minIntrinsicHeight(IntrinsicMeasureScope scope, java.util.List measurables, int width);

    int minIntrinsicWidth(IntrinsicMeasureScope scope, java.util.List measurables, int height);
}
