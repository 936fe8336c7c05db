/*
 * A one-argument Kotlin function whose kind byte, set at construction, picks one of seven actions
 * on the stored target. The actions cover drawing, cancelling, indexed lookup, releasing,
 * cancelling a pending continuation, stopping text-to-speech and applying a matrix to a layer. The
 * two-argument constructor allows any kind, while the speech constructor always selects the
 * stop-speech action.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextToSpeechCallback implements Function1 {

    /**
     * Selects the switch branch in invoke. Values outside 0 to 5 fall through to the matrix
     * branch.
     */
    public final byte kind;
    public final Object target;

    /**
     * screenModel is not stored; only the TextToSpeech instance is kept, with kind 5.
     */
    public TextToSpeechCallback(SystemSpeech screenModel, TextToSpeech speech) {
        this.kind = (byte) 5;
        this.target = speech;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        Unit done = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                DrawTarget.draw((DrawTarget) value, (DrawSource) target, 0, 0);
                return done;
            case 1:
                ((Cancellable) target).cancel();
                return done;
            // The element fetched by index is discarded, and this is the only branch that returns
            // null instead of Unit.
            case 2: {
                int index = ((Number) value).intValue();
                ((IndexedSource) target).get(index);
                return null;
            }
            case 3: {
                Releasable releasable = (Releasable) target;
                // Any Throwable thrown while releasing is swallowed, so invoke still returns Unit.
                try {
                    releasable.release();
                } catch (Throwable ignored) {
                }
                return done;
            }
            case 4: {
                Throwable error = (Throwable) value;
                PendingRequest request = (PendingRequest) target;
                // The pending continuation is cancelled with the incoming error if present, then
                // cleared so it cannot be cancelled twice by this path.
                ResumeHandle pending = request.pendingContinuation;
                if (pending != null) {
                    pending.cancel(error);
                }
                request.pendingContinuation = null;
                return done;
            }
            case 5: {
                TextToSpeech speech = (TextToSpeech) target;
                // Any failure from stop is swallowed, as in the release branch.
                try {
                    speech.stop();
                } catch (Throwable ignored) {
                }
                return done;
            }
            default: {
                float[] matrix = ((Matrix4) value).values;
                Layer layer = (Layer) target;
                // The matrix is applied only while the layer is attached; otherwise the call does
                // nothing.
                if (layer.isAttached()) {
                    Nodes.of(layer).transformWith(layer, matrix);
                }
                return done;
            }
        }
    }

    public TextToSpeechCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
