// Stand-in for kotlin's Function1 under the name the lowered lambdas implement: one invoke(Object).
package unnamed;

public interface Callback extends kotlin.jvm.functions.Function1 {
}
