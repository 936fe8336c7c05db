// Stand-in for Compose UI's OffsetMapping, only for the screen file's misplaced notifyFocusedRect.
package unnamed;

public interface OffsetMapping {
    int originalToTransformed(int offset);
}
