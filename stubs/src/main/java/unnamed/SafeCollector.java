// Stand-in for kotlinx-coroutines' SafeCollector (internal to the library): hands each value to the collector in the collecting context.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public final class SafeCollector extends ContinuationFrame implements FlowCollector {
    private final FlowCollector collector;

    public SafeCollector(FlowCollector collector, CoroutineContext context) {
        super(null, context);
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return result;
    }
}
