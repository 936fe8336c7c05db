// Stand-in for Compose ui-text's TextLayoutResult.
package unnamed;

import android.graphics.Path;

public abstract class LayoutResult {
    public ParagraphSet paragraphs;
    public LayoutInput input;
    public long size;

    /**
     * Returns Android's Path, unlike Compose, whose Path is its own.
     */
    public abstract Path pathForRange(int start, int end);
}
