// Stand-in for Compose runtime's rememberComposableLambda: one ComposableLambdaImpl per call site, its body brought up to date.
package unnamed;

public final class ComposableLambdaKt {
    public static ls rememberComposableLambda(int key, Object block, rh0 composer) {
        Object remembered = composer.K();
        if (remembered == y54.INSTANCE) {
            remembered = new ComposableLambdaImpl(key, true, block);
            composer.f0(remembered);
        } else {
            ((ComposableLambdaImpl) remembered).update(block);
        }
        return (ls) remembered;
    }
}
