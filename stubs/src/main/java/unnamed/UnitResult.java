// Stand-in for kotlin's Unit under the dialog content's name.
package unnamed;

public final class UnitResult {
    public static final kotlin.Unit VALUE = kotlin.Unit.INSTANCE;

    private UnitResult() {}
}
