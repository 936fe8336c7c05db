// Stand-in for kotlin-stdlib's Result.Failure under its shrunk name: holds the caught error.
package unnamed;

public final class eu1 {
    public final Throwable a;

    public eu1(Throwable exception) {
        this.a = exception;
    }
}
