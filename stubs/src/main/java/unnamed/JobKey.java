// Stand-in for an R8-merged library class under the shrunk name JobKey (a kotlinx-coroutines marker Symbol built with a kind byte, as Terminators builds one).
package unnamed;

public final class JobKey {
    public final byte kind;

    /** Arrangement.Top / Start, Alignment.Start and the measure-policy keys under the provider page's names. */
    public static final RememberedKey DEFAULT_KEY = new RememberedKey(), ROW_KEY = new RememberedKey();
    public static final RowArrangement rowArrangement = new RowArrangement();
    public static final Alignment defaultAlignment = new Alignment();

    public JobKey(byte kind) {
        this.kind = kind;
    }
}
