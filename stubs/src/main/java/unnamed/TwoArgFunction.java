// Stand-in for kotlin's Function2 under the dialog content's name.
package unnamed;

public interface TwoArgFunction extends kotlin.jvm.functions.Function2 {
}
