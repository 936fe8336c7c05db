// Stand-in for the Play services signature lookup that PackageSignatureProvider implements: compile-only, the app checks no signatures.
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public abstract class SignatureSource {
    public SignatureSource(byte kind) {}

    public abstract Signature[] getPackageSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException;
}
