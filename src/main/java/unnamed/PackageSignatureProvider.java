/*
 * SignatureSource that reads a package's signatures through PackageManager.getPackageInfo. The
 * kind byte is only forwarded to the superclass.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureProvider extends SignatureSource {
    @Override
    public final Signature[] getPackageSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // GET_SIGNATURES is needed for signatures to be filled; NameNotFoundException propagates
        // to the caller.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }

    public PackageSignatureProvider(byte kind) {
        super(kind);
    }
}
