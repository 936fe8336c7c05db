// Stand-in for an R8-merged library class under the shrunk name JobKey (a kotlinx-coroutines marker Symbol built with a kind byte, as Terminators builds one).
package unnamed;

public final class JobKey {
    public final byte kind;

    public JobKey(byte kind) {
        this.kind = kind;
    }
}
