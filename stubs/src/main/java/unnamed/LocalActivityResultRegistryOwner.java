// Stand-in for activity-compose's LocalActivityResultRegistryOwner: not provided, so the screen finds the activity through LocalContext.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

public final class LocalActivityResultRegistryOwner {
    public static final p70 LocalComposition = new p70(CompositionLocalKt.compositionLocalOf(
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), () -> null));

    private LocalActivityResultRegistryOwner() {}
}
