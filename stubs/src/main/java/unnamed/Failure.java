// Stand-in for kotlin-stdlib's Result.Failure under its shrunk name: holds the caught error.
package unnamed;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
