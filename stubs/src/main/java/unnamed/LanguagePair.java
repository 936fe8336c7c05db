// Stand-in for kotlin-stdlib's Pair under its shrunk name, read through its fields first and second.
package unnamed;

public final class LanguagePair {
    public final Object first;
    public final Object second;

    public LanguagePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
