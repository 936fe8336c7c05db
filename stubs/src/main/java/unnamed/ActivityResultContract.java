// Stand-in for androidx.activity's ActivityResultContracts: tag 12 is RequestPermission (a permission name in, granted Boolean out).
package unnamed;

public final class ActivityResultContract {
    public final byte tag;

    public ActivityResultContract(byte tag, boolean unused) {
        this.tag = tag;
    }
}
