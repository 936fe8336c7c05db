// Stand-in for ML Kit's metric logger (R8-merged with a cancellation token): logs each metric event locally.
package unnamed;

import android.util.Log;

public final class Tracker {
    public Tracker(byte kind) {
    }

    public void logEvent(MetricEvent event, RequestStats stats) {
        Log.d("MlKitMetrics", event.name());
    }
}
