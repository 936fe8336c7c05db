package unnamed;

/** Helpers that R8 outlined from the data classes' hashCode and toString. */
public final class StringFormatter {
    private StringFormatter() {}

    /** Puts the text into a JSON object's fields as a string value. */
    public static kotlinx.serialization.json.JsonElement putPrimitive(String value, java.util.Map map, String key) {
        return (kotlinx.serialization.json.JsonElement) map.put(key, kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value));
    }

    public static int mixHash(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    public static int mixFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static String concatToBuilder(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String appendSuffix(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String format(String a, String b, String c) {
        return a + b + c;
    }
}
