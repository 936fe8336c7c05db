// Stand-in for Compose foundation's TextPreparedSelectionState: the x position kept across vertical moves.
package unnamed;

public final class TextPreparedSelectionState {
    public Float cachedX;
}
