package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/** Initial values of the text box's saved state: tag 25 the empty text, tag 26 the direction A→B. */
public final class eu implements Function0 {
    public final byte tag;

    public eu(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(tag == 25 ? "" : Direction.A_TO_B, SnapshotStateKt.structuralEqualityPolicy());
    }
}
