/*
 * Wraps a RetryingFetch built from str, callback and list in a ProducerWrapper tagged with variant
 * 2.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class FunctionFactory {

    public static final ProducerWrapper createFunction(Function1 callback, String str, List list) {
        return new ProducerWrapper(new RetryingFetch(str, callback, list, null), (byte) 2);
    }
}
