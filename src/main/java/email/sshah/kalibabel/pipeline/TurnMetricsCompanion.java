/*
 * Hands out the single shared TurnMetrics serializer instance.
 */
package email.sshah.kalibabel.pipeline;

import kotlinx.serialization.KSerializer;

public final class TurnMetricsCompanion {
    public final KSerializer serializer() {
        return TurnMetrics.$serializer.INSTANCE;
    }
}
