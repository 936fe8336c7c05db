// Stand-in for Compose runtime's ComposableLambda under its shrunk name (ComposableLambdaImpl is the one implementation).
package unnamed;

public interface ls extends kotlin.jvm.functions.Function2, kotlin.jvm.functions.Function3 {
}
