/*
 * Chooses a profile format version for the running Android release, opens asset files through an
 * AssetManager, and hands results to an executor. The constructor fixes desiredVersion once, while
 * openAsset and postCallback use only the shared listener and executor. An asset that cannot be
 * opened gives a null stream instead of an exception, so callers of openAsset must check for null.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final Executor executor;
    public final DiagnosticsListener listener;
    public DexProfileEntry[] meta;
    public byte[] transcodedData;
    public final File currentProfile;
    public final String apkName;
    public boolean useFullAssetPathAndroidT = false;
    public final byte[] desiredVersion;

    public AssetFileLoader(AssetManager assetManager, Executor executor, DiagnosticsListener listener, String apkName, File currentProfile) {
        byte[] bytes;
        this.executor = executor;
        this.listener = listener;
        this.apkName = apkName;
        this.currentProfile = currentProfile;
        // Profile format depends on the running Android version; unsupported versions get none.
        int sdk = Build.VERSION.SDK_INT;
        // Version bands are checked from newest down: API 31 and later share one format and API 28
        // to 30 share another, so API 30, for example, selects ANDROID_P.
        if (sdk >= Build.VERSION_CODES.S) {
            bytes = ProfileVersions.ANDROID_S;
        } else if (sdk == Build.VERSION_CODES.R || sdk == Build.VERSION_CODES.Q || sdk == Build.VERSION_CODES.P) {
            bytes = ProfileVersions.ANDROID_P;
        } else if (sdk == Build.VERSION_CODES.O_MR1) {
            bytes = ProfileVersions.ANDROID_O_MR1;
        } else {
            // Below API 26 the version is null, so users of desiredVersion must handle null.
            bytes = sdk == Build.VERSION_CODES.O ? ProfileVersions.ANDROID_O : null;
        }
        this.desiredVersion = bytes;
    }

    public final FileInputStream openAsset(AssetManager assetManager, String path) throws IOException {
        try {
            // openFd works only for assets stored uncompressed, so a compressed asset fails here
            // with FileNotFoundException. Any other IOException propagates to the caller.
            return assetManager.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                this.listener.reportCompressedAsset();
            }
            return null;
        }
    }

    public final void postCallback(int code, Serializable data) {
        // The callback runs wherever the executor runs it, so it may run after this method
        // returns.
        this.executor.execute(new ResultRunnable(this, code, data));
    }
}
