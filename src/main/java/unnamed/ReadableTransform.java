package unnamed;

import email.sshah.kalibabel.data.LogEntry;
import kotlin.jvm.functions.Function1;

/** Transforms for joinToString; tag 15 renders a log entry as one JSON line of error-log.jsonl. */
public final class ReadableTransform implements Function1 {
    public final int tag;

    public ReadableTransform(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object entry) {
        return JsonFields.json.encodeToString(LogEntry.Companion.serializer(), entry) + "\n";
    }
}
