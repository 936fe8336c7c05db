// Stand-in for Compose UI's OffsetMapping under its shrunk name (m = originalToTransformed), only for the screen file's misplaced notifyFocusedRect.
package unnamed;

public interface td1 {
    int m(int offset);
}
