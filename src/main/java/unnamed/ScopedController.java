package unnamed;

public final class ScopedController extends BaseModel implements ScopeOwner {

    public final ScopeHandle scopeHandle;

    public ScopedController(Task parentJob) {
        // The scope handle is built once from parentJob at construction.
        this.scopeHandle = Handles.create(parentJob);
    }
}
