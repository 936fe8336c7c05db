// Stand-in for kotlin-stdlib's CollectionsKt under its shrunk name (x = lastOrNull, v = joinToString): hands on to the real functions.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class op {
    private op() {}

    public static Object x(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static String v(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, prefix != null ? prefix : "", postfix != null ? postfix : "",
                -1, "...", transform);
    }
}
