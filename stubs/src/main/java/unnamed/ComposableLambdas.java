// Stand-in for Compose runtime's rememberComposableLambda under the material3 pieces' name (see ComposableLambdaKt).
package unnamed;

public final class ComposableLambdas {
    private ComposableLambdas() {}

    public static ComposableLambda create(int key, Object block, Composer composer) {
        return (ComposableLambda) ComposableLambdaKt.rememberComposableLambda(key, block, rh0.of(composer));
    }
}
