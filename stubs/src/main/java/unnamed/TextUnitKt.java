// Stand-in for Compose UI's TextUnit packing: compile-only.
package unnamed;

public final class TextUnitKt {
    private TextUnitKt() {}

    public static long pack(float value, long type) {
        throw new UnsupportedOperationException();
    }
}
