// Stand-in for kotlinx-coroutines' MutableStateFlow(value) factory under MainActivity's name (create), also Arrangement.Top under the dialog content's name.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RememberedState {
    public static final Object COLUMN_ARRANGEMENT = rv2.c;

    private RememberedState() {}

    public static MutableStateFlow create(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
