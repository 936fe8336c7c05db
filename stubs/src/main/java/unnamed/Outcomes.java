// Stand-in for kotlin-stdlib's Result.exceptionOrNull under its shrunk name.
package unnamed;

public final class Outcomes {
    private Outcomes() {}

    public static Throwable errorOf(Object result) {
        return result instanceof eu1 ? ((eu1) result).a : null;
    }
}
