// Stand-in for Compose runtime's ComposableLambdaImpl: hands on to the real one, giving the lowered body the screens' composer (rh0).
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaImpl implements ls, ComposableLambda, ContentLambda {
    public final int key;
    public final boolean tracked;
    public Object block;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl real;

    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
        this.real = new androidx.compose.runtime.internal.ComposableLambdaImpl(key, tracked, adapt(block));
    }

    private static Object adapt(Object block) {
        return block instanceof Function3
                ? (Function3) (p1, composer, changed) -> ((Function3) block).invoke(p1, rh0.of(composer), changed)
                : (Function2) (composer, changed) -> ((Function2) block).invoke(rh0.of(composer), changed);
    }

    /** A new body for the same group (rememberComposableLambda's update). */
    public void update(Object block) {
        this.block = block;
        real.update(adapt(block));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return real.invoke(rh0.of(composer).c, (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return real.invoke(p1, rh0.of(composer).c, (Integer) changed);
    }

    /** A content argument as a body of (composer, flags). */
    public static Function2 body(Object content) {
        return (Function2) content;
    }
}
