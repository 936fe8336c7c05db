// Stand-in for the Kotlin compiler's outlined string concatenations under their shrunk name.
package unnamed;

public final class b72 {
    private b72() {}

    public static String m(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
