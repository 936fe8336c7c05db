// Stand-in for an unidentified R8-merged library class (shrunk name zk0): Constants only builds one with a kind byte.
package unnamed;

public final class zk0 {
    public final byte kind;

    public zk0(byte kind) {
        this.kind = kind;
    }
}
