/*
 * Hands out the single shared Turn serializer instance.
 */
package email.sshah.kalibabel.pipeline;

import kotlinx.serialization.KSerializer;

public final class TurnCompanion {
    public final KSerializer serializer() {
        return Turn.$serializer.INSTANCE;
    }
}
