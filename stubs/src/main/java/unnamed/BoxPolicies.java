// Stand-in for foundation-layout's maybeCachedBoxMeasurePolicy.
package unnamed;

public final class BoxPolicies {
    private BoxPolicies() {}

    /**
     * Both arguments are ignored and a new policy comes back each call, where the library caches
     * its policies and uses them.
     */
    public static LayoutPolicy policyFor(Object alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy();
    }
}
