// Stand-in for Compose UI's Measurable parent data as ValueUtils reads it (compile-only: nothing measures).
package unnamed;

public interface LookaheadScopeOwner {
    Object currentValue();
}
