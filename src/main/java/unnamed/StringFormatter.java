package unnamed;

import email.sshah.kalibabel.data.ProviderPrefs;

import kotlin.jvm.functions.Function1;

/**
 * Helpers that R8 outlined from the data classes' hashCode and toString. An instance is a
 * ProviderPrefs transformer: tag 6 sets the base URL to its value.
 */
public final class StringFormatter implements Function1 {
    public final Object value;
    public final byte tag;

    public StringFormatter(Object value, byte tag) {
        this.value = value;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object prefs) {
        if (tag == 6) {
            // Mask 6 keeps privacy and region.
            return ProviderPrefs.copy$default((ProviderPrefs) prefs, (String) value, false, null, 6);
        }
        Logger2.unreachable();
        return null;
    }

    /** Puts the text into a JSON object's fields as a string value. */
    public static kotlinx.serialization.json.JsonElement putPrimitive(String value, java.util.Map map, String key) {
        return (kotlinx.serialization.json.JsonElement) map.put(key, kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value));
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    public static int combineLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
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

    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Starts a builder with the five parts (Matrix4's toString). */
    public static StringBuilder builder(String a, float b, String c, float d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String concat(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    public static IllegalStateException createError(String message) {
        return new IllegalStateException(message);
    }

    /** Puts the draw context's canvas and size back after a transformed draw. */
    public static void restore(FormBuilder context, long size) {
        context.getCanvas().restore();
        context.setSize(size);
    }
}
