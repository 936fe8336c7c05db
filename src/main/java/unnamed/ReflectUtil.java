/*
 * Helpers for building field descriptors: every bind, wrap, link, describe, nest or chain call
 * returns its value argument untouched, so the class or index argument has no effect. register,
 * build and finish do nothing. The three failure helpers only create an exception through
 * EncoderStubs.stripped and leave the throw to the caller. The two map helpers give a descriptor's
 * properties as a single-entry map or as a read-only view.
 */
package unnamed;

public final class ReflectUtil {
    /**
     * Only static members; no instances are made.
     */
    private ReflectUtil() {}

    // firebase-encoders' field descriptor builder and the stripped encode's throw, as the ML Kit
    // log encoders name them (see EncoderStandIns.kt): a descriptor is its tag value.
    public static Object bind(Class<?> type, Object value) { return value; }
    public static Object bindOption(Class<?> type, Object value) { return value; }
    public static Object bindElement(Class<?> type, Object value) { return value; }
    public static Object wrapElement(Class<?> type, Object value) { return value; }
    public static Object wrapChained(Class<?> type, Object value) { return value; }
    public static Object wrapProbe(Class<?> type, Object value) { return value; }
    public static Object describe(Class<?> type, Object value) { return value; }
    public static Object describeBound(Class<?> type, Object value) { return value; }
    public static Object attach(Class<?> type, Object value) { return value; }
    public static Object link(Class<?> type, Object value) { return value; }
    /**
     * Index overloads ignore the index too: link(x, 3) returns x.
     */
    public static Object link(Object value, int index) { return value; }
    public static Object linkBound(Object value, int index) { return value; }
    public static Object withIndex(Object value, int index) { return value; }
    public static Object wrapOption(Object value, int index) { return value; }
    public static Object wrapElement(Object value, int index) { return value; }
    public static Object nestElement(Object value, int index) { return value; }
    public static Object nestChained(Object value, int index) { return value; }
    public static Object chain(Object value, int index) { return value; }
    public static Object wrap(Object value, int index) { return value; }
    public static void register(Object descriptor) {}
    public static void build(Object descriptor) {}
    public static void finish(Object descriptor) {}
    /**
     * Returns rather than throws, so a call site reads throw ReflectUtil.unexpected(v) and the
     * compiler still sees the throw.
     */
    public static RuntimeException unexpected(Object value) { return EncoderStubs.stripped(value); }
    public static RuntimeException unsupported(Object value) { return EncoderStubs.stripped(value); }
    public static RuntimeException fail(Object value) { return EncoderStubs.stripped(value); }
    // A field descriptor's properties, as ProtobufWriter builds them.
    public static java.util.Map<Object, Object> mapOf(Object key, Object value) { return java.util.Collections.singletonMap(key, value); }
    /**
     * The view follows later changes to the wrapped map but rejects writes made through it.
     */
    public static java.util.Map<Object, Object> toUnmodifiable(java.util.Map<Object, Object> map) { return java.util.Collections.unmodifiableMap(map); }
}
