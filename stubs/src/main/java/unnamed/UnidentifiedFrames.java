// Stand-in for the unidentified suspend functions whose state frames ContinuationState2 (nu3.d over a wa2 collector) and SuspendingContinuation are: declarations only, nothing in the app calls them.
package unnamed;

import kotlin.coroutines.Continuation;

final class nu3 {
    static Object d(Object receiver, long value, Object block, Continuation continuation) {
        throw new UnsupportedOperationException();
    }
}

interface wa2 {}

interface SuspendFunction {
    Object invoke(Object first, Object second, Object third, Continuation continuation);
}

interface SavedValue {}
