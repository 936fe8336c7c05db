/*
 * A model that implements ScopeOwner and holds a ScopeHandle created by Handles from the given
 * parent-job supplier.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScopedController extends BaseModel implements ScopeOwner {

    public final ScopeHandle scopeHandle;

    public ScopedController(Function0 parentJob) {
        this.scopeHandle = Handles.create(parentJob);
    }
}
