// Stand-in for kotlin-stdlib's MapsKt.mapCapacity under its shrunk name.
package unnamed;

public final class CapacityUtils {
    private CapacityUtils() {}

    public static int mapCapacity(int expectedSize) {
        return MapFactory.mapCapacity(expectedSize);
    }
}
