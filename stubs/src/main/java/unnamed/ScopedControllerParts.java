// Stand-in for androidx.lifecycle's ViewModel (BaseModel) and the unidentified scope handle ScopedController builds from its function: declarations only, nothing in the app creates one.
package unnamed;

import kotlin.jvm.functions.Function0;

abstract class BaseModel {}

interface ScopeOwner {}

final class ScopeHandle {}

final class Handles {
    static ScopeHandle create(Function0 parentJob) {
        return new ScopeHandle();
    }
}
