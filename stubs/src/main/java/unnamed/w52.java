// Stand-in for Compose's snapshot globals under their shrunk names: lock c, next snapshot id e.
package unnamed;

public final class w52 {
    public static final Object c = new Object();
    public static long e = 1;

    private w52() {}
}
