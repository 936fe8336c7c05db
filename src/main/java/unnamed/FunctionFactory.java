package unnamed;

import java.util.List;

public abstract class FunctionFactory {

    public static final ProducerWrapper createFunction(Callback callback, String str, List list) {
        // Null is passed as RetryingFetch's fourth argument.
        return new ProducerWrapper(new RetryingFetch(str, callback, list, null), (byte) 2);
    }
}
