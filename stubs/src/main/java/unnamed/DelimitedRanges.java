// Stand-in for kotlin-stdlib's DelimitedRangesSequence: the ranges between delimiters, up to limit.
package unnamed;

public final class DelimitedRanges {
    final CharSequence input;
    final int limit;
    final DelimiterList delimiters;

    public DelimitedRanges(CharSequence input, int limit, DelimiterList delimiters) {
        this.input = input;
        this.limit = limit;
        this.delimiters = delimiters;
    }
}
