// Stand-in for Compose runtime's rememberComposableLambda under the material3 pieces' name (see as3).
package unnamed;

public final class ComposableLambdas {
    private ComposableLambdas() {}

    public static ComposableLambda create(int key, Object block, Composer composer) {
        return (ComposableLambda) as3.b(key, block, rh0.of(composer));
    }
}
