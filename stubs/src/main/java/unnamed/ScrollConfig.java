// Stand-in for Compose foundation's ScrollConfig, and the scrollable's nested scroll connection that NestedScrollNode reads under this name (compile-only: nothing scrolls by nested scroll in the View-backed UI).
package unnamed;

public interface ScrollConfig {
    default boolean getEnabled() {
        throw new UnsupportedOperationException();
    }

    default NestedScrollLogic getLogic() {
        throw new UnsupportedOperationException();
    }

    default FlingVelocity postFling(FlingVelocity consumed, FlingVelocity available) {
        throw new UnsupportedOperationException();
    }
}
