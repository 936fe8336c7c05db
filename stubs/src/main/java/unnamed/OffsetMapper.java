// Stand-in for Compose ui-text's OffsetMapping between original and transformed text.
package unnamed;

public interface OffsetMapper {
    int toTransformed(int offset);
}
