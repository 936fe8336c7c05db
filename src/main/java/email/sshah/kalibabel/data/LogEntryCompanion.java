/*
 * Gives access to the singleton serializer that reads and writes LogEntry.
 */
package email.sshah.kalibabel.data;

import kotlinx.serialization.KSerializer;

public final class LogEntryCompanion {
        public final KSerializer serializer() {
                return LogEntry.$serializer.INSTANCE;
        }
}
