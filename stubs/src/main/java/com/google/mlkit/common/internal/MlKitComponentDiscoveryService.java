// Stand-in for ML Kit common's component discovery service (not served here): only named by ComponentDiscoverer, the manifest declares no such service.
package com.google.mlkit.common.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class MlKitComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
