// Stand-in for kotlin-stdlib's IntProgression under its shrunk name: first and last as fields.
package unnamed;

public class IntSpan {
    public final int first;
    public final int last;

    public IntSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
