// Stand-in for ML Kit's bundled JSON reader: parses with kotlinx-serialization.
package unnamed;

public final class JsonReaderUtil {
    private JsonReaderUtil() {}

    public static JsonObjectValue parse(String text) {
        try {
            return new JsonObjectValue(JsonParser.parse(text));
        } catch (RuntimeException e) {
            throw new MalformedJsonError(e);
        }
    }
}
