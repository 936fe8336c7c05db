// Stand-in for the Kotlin compiler's outlined string concatenations under their shrunk name.
package unnamed;

public final class b72 {
    private b72() {}

    public static IllegalStateException f(String message) {
        return new IllegalStateException(message);
    }

    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    public static String m(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
