// Stand-in for kotlin-stdlib's Result.exceptionOrNull under its shrunk name.
package unnamed;

public final class Outcomes {
    private Outcomes() {}

    public static Throwable errorOf(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
