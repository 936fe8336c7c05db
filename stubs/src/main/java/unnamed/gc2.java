// Stand-in for the task OkHttp's TaskQueue.schedule(name, delay, block) makes, under its shrunk name.
package unnamed;

import kotlin.jvm.functions.Function0;
import okhttp3.internal.concurrent.Task;

public final class gc2 extends Task {
    private final Function0<Long> block;

    public gc2(String name, Function0<Long> block) {
        super(name, true);
        this.block = block;
    }

    @Override
    public long runOnce() {
        return block.invoke();
    }
}
