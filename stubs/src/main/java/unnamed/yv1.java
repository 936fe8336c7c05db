// Stand-in for kotlinx-coroutines' SafeCollector under its shrunk name: hands each value to the collector in the collecting context.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public final class yv1 extends ContinuationFrame implements FlowCollector {
    private final FlowCollector collector;

    public yv1(FlowCollector collector, CoroutineContext context) {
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
