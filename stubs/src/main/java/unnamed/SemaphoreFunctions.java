// Stand-in for kotlinx-coroutines' SemaphoreKt as SegmentFactory names it: the segment size (the library's default, its own field is private).
package unnamed;

public final class SemaphoreFunctions {
    public static final int SIZE = 16;

    private SemaphoreFunctions() {}
}
