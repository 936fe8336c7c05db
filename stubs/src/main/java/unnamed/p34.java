// Stand-in for androidx.activity's ActivityResultContracts under its shrunk name: tag 12 is RequestPermission (a permission name in, granted Boolean out).
package unnamed;

public final class p34 {
    public final byte tag;

    public p34(byte tag, boolean unused) {
        this.tag = tag;
    }
}
