// Stand-in for kotlin-stdlib's IntRange under its shrunk name.
package unnamed;

public final class ClosedIntSpan extends IntSpan {
    public ClosedIntSpan(int first, int last) {
        super(first, last);
    }
}
