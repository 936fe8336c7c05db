/*
 * Semantics node that exposes a scrollable's accessibility data. It sets a ScrollBy action, a
 * scroll axis range registered as vertical or horizontal by orientation, a ScrollToEnd action only
 * when isReversed is set, a ScrollToIndex action and the current item count. initAxisRanges builds
 * the range and the ScrollToEnd action from the current isReversed, so it has to run again if
 * isReversed changes after construction.
 */
package unnamed;

public final class ScrollNode extends NodeLink implements SemanticsModifier {
    public ScrollState scrollState;
    public ScrollStateHolder scrollStateHolder;
    public Orientation orientation;
    public boolean isReversed;
    public final ScrollActionCallback scrollByAction;
    public ScrollAxisRange scrollAxisRange;
    public ScrollActionCallback scrollToEndAction;

    public ScrollNode(ScrollState scrollState, ScrollStateHolder scrollStateHolder, Orientation orientation, boolean isReversed) {
        this.scrollState = scrollState;
        this.scrollStateHolder = scrollStateHolder;
        this.orientation = orientation;
        this.isReversed = isReversed;
        this.scrollByAction = new ScrollActionCallback(this, (byte) 0);
        initAxisRanges();
    }

    public final void initAxisRanges() {
        this.scrollAxisRange = new ScrollAxisRange(new ScrollValueCallback(this, (byte) 0), new ScrollValueCallback(this, (byte) 1));
        this.scrollToEndAction = isReversed ? new ScrollActionCallback(this, (byte) 1) : null;
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        SemanticsPropertyUtils.checkReceiver(receiver);
        receiver.set(SemanticsProperties.ScrollBy, scrollByAction);
        if (orientation == Orientation.Vertical) {
            receiver.set(SemanticsProperties.VerticalScrollAxisRange, scrollAxisRange);
        } else {
            receiver.set(SemanticsProperties.HorizontalScrollAxisRange, scrollAxisRange);
        }
        ScrollActionCallback scrollToEnd = scrollToEndAction;
        if (scrollToEnd != null) {
            receiver.set(SemanticsActions.ScrollToEnd, new LabeledAction(null, scrollToEnd));
        }
        final ScrollValueCallback action = new ScrollValueCallback(this, (byte) 2);

        receiver.set(SemanticsActions.ScrollToIndex, new LabeledAction(null, new CallbackWrapper(action, (byte) 17)));

        final ScrollStateHolder holder = scrollStateHolder;
        // The item count is read from itemCountFlow when semantics are applied, so the published
        // value is a snapshot, not a live binding.
        IntHolder value = new IntHolder(((Number) holder.itemCountFlow.getValue()).intValue(), 1);
        receiver.set(SemanticsProperties.ItemCount, value);
    }

    @Override
    public final boolean usesMergedDescendants() {
        return false;
    }
}
