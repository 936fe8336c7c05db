// Stand-in for a shrunk string-concatenation helper.
package unnamed;

public final class TextUtil {
    private TextUtil() {}

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
