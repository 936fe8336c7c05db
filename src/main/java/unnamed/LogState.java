/*
 * Holds a state flow starting from LongBox 0, alongside a mutex.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LogState {
    public final MutableStateFlow stateFlow = RememberedState.create(new LongBox(0L));
    public final SimpleMutex mutex = new SimpleMutex();
}
