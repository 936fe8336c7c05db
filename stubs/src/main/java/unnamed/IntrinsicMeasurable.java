// Stand-in for Compose UI's IntrinsicMeasurable (compile-only: the View-backed UI measures nothing).
package unnamed;

public interface IntrinsicMeasurable {
    Object getParentData();

    int maxIntrinsicHeight(int width);
}
