// Stand-in for kotlin-stdlib's Unit under its shrunk name; the code names its one value a and INSTANCE.
package unnamed;

public final class ol2 {
    public static final ol2 a = new ol2();
    public static final ol2 INSTANCE = a;

    private ol2() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
