/*
 * Callback run with a new SelectionLayout that records it on the shared SelectionStateHolder and,
 * when enabled, refreshes the selection handles. In Selection mode it shows or hides the handles,
 * then publishes start and end handle visibility and the selected range into the holder's flows.
 * In Cursor mode it publishes only the cursor handle's visibility. It then runs
 * SelectionHelper.update and may dispatch the anchor and bounds to the active holder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SelectionUpdater implements Function1 {
    public final SelectionStateHolder state;
    public final boolean enabled;
    public final FlagSource selectable;
    public final TextLayout textLayout;
    public final SelectionValue selectionState;
    public final HapticFeedback hapticFeedback;

    public SelectionUpdater(SelectionStateHolder stateHolder, boolean enabled, FlagSource selectableProvider, TextLayout textLayout, SelectionValue selectionState, HapticFeedback hapticFeedback) {
        this.state = stateHolder;
        this.enabled = enabled;
        this.selectable = selectableProvider;
        this.textLayout = textLayout;
        this.selectionState = selectionState;
        this.hapticFeedback = hapticFeedback;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectionStateHolder stateHolder = this.state;
        MutableValue rangeFlow = stateHolder.rangeFlow;
        // The layout is stored even when disabled, and it also becomes the current record's start
        // layout.
        SelectionLayout layout = stateHolder.layout = (SelectionLayout) obj;
        SelectionRecord record = stateHolder.currentRecord();
        if (record != null) {
            record.startLayout = layout;
        }
        if (this.enabled) {
            if (stateHolder.mode() == SelectionMode.Selection) {
                // Handles are shown only if the holder's enabled flag and the selectable flag are
                // both true.
                if (((Boolean) stateHolder.enabledFlow.getValue()).booleanValue() && ((FlagHolder) this.selectable).isEnabled()) {
                    this.textLayout.showHandles();
                } else {
                    this.textLayout.hideHandles();
                }
                // Visibility is read after showHandles or hideHandles, so the flows reflect that
                // call.
                boolean isHandleVisible = SelectionUtils.isHandleVisible(this.textLayout, true);
                stateHolder.startHandleFlow.setValue(Boolean.valueOf(isHandleVisible));
                boolean isHandleVisible2 = SelectionUtils.isHandleVisible(this.textLayout, false);
                stateHolder.endHandleFlow.setValue(Boolean.valueOf(isHandleVisible2));
                rangeFlow.setValue(TextRange.fromRange(this.selectionState.range));
            } else if (stateHolder.mode() == SelectionMode.Cursor) {
                stateHolder.cursorHandleFlow.setValue(Boolean.valueOf(SelectionUtils.isHandleVisible(this.textLayout, true)));
            }
            SelectionHelper.update(stateHolder, this.selectionState, this.hapticFeedback);
            // The record is read again after SelectionHelper.update instead of reusing record, so
            // dispatch sees the record that is current at this point.
            SelectionRecord record2 = stateHolder.currentRecord();
            if (record2 != null) {
                TextLayoutHolder activeHolder = stateHolder.activeLayoutHolder;
                // Dispatch needs an active holder, an attached start layout and a non-null end
                // layout.
                if (activeHolder != null && stateHolder.isActive()) {
                    SelectionLayout selectionLayout = record2.startLayout;
                    if (selectionLayout != null && selectionLayout.isAttached()) {
                        SelectionLayout endLayout = record2.endLayout;
                        if (endLayout != null) {
                            SelectionAnchor selectionAnchor = record2.anchor;
                            TextToSpeechCallback textToSpeechCallback = new TextToSpeechCallback(selectionLayout, (byte) 6);
                            Bounds bounds = BoundsUtil.boundsOf(selectionLayout);
                            Bounds boundsTo = selectionLayout.boundsTo(endLayout, false);
                            // Dispatch happens only when the owner's value flow still points to
                            // this holder; otherwise the computed bounds are discarded.
                            if (Intrinsics.areEqual(activeHolder.owner.valueFlow.get(), activeHolder)) {
                                activeHolder.dispatcher.dispatch(this.selectionState, this.hapticFeedback, selectionAnchor, textToSpeechCallback, bounds, boundsTo);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
