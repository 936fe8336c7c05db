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
    public final File modelFile;
    public final String modelName;
    public boolean useFullAssetPathAndroidT = false;
    public final byte[] decryptionKey;

    public AssetFileLoader(AssetManager assetManager, Executor executor, DiagnosticsListener listener, String modelName, File modelFile) {
        byte[] bytes;
        this.executor = executor;
        this.listener = listener;
        this.modelName = modelName;
        this.modelFile = modelFile;
        // Profile format depends on the running Android version; unsupported versions get none.
        int i = Build.VERSION.SDK_INT;
        // API 31 and above share one value, and 28–30 share another.
        if (i >= 31) {
            bytes = ProfileVersions.ANDROID_S;
        } else if (i == 30 || i == 29 || i == 28) {
            bytes = ProfileVersions.ANDROID_P;
        } else if (i == 27) {
            bytes = ProfileVersions.ANDROID_O_MR1;
        } else {
            // Below API 26 the key is null, so users of decryptionKey must handle null.
            bytes = i == 26 ? ProfileVersions.ANDROID_O : null;
        }
        this.decryptionKey = bytes;
    }

    /**
     * Returns null when the asset cannot be opened as a file descriptor. Callers must check for
     * null.
     */
    public final FileInputStream openAsset(AssetManager assetManager, String path) throws IOException {
        try {
            return assetManager.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // The listener is told before null is returned only when the exception message
            // mentions "compressed".
            if (message != null && message.contains("compressed")) {
                this.listener.reportCompressedAsset();
            }
            return null;
        }
    }

    /**
     * The callback runs on the executor, not on the calling thread.
     */
    public final void postCallback(int i, Serializable serializable) {
        this.executor.execute(new ResultRunnable(this, i, serializable));
    }
}
