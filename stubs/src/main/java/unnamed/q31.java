// Stand-in for activity-compose's LocalActivityResultRegistryOwner under its shrunk name: not provided, so the screen finds the activity through LocalContext.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

public final class q31 {
    public static final p70 a = new p70(CompositionLocalKt.compositionLocalOf(
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), () -> null));

    private q31() {}
}
