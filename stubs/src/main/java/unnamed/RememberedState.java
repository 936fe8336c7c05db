// Stand-in for kotlinx-coroutines' MutableStateFlow(value) factory under LogState's name (create), Compose runtime's mutableStateOf under FlagHolder's (remember), also Arrangement.Top under the dialog content's name.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RememberedState {
    public static final Object COLUMN_ARRANGEMENT = Arrangement.Top;

    private RememberedState() {}

    public static MutableStateFlow create(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static androidx.compose.runtime.MutableState remember(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
