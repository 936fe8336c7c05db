package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;

/** The lazy enum serializers of Turn: 21 for its Direction, 22 for its Stage; 11 a section's open state, closed at first. */
public final class DefaultHolder implements Function0 {
    public final int tag;

    public DefaultHolder(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        if (tag == 11) {
            return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
        if (tag == 21) {
            return EnumsKt.createSimpleEnumSerializer("unnamed.Direction", Direction.values());
        }
        return EnumsKt.createSimpleEnumSerializer("unnamed.Stage", Stage.values());
    }
}
