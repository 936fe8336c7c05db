package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;

/** The lazy LogLevel serializer of LogEntry (tag 24). */
public final class LevelSerializerInit implements Function0 {
    public final int tag;

    public LevelSerializerInit(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return EnumsKt.createSimpleEnumSerializer("unnamed.LogLevel", LogLevel.values());
    }
}
