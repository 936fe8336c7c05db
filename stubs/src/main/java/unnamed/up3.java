// Stand-in for material3's CardDefaults.cardColors under its shrunk name.
package unnamed;

public final class up3 {
    private up3() {}

    public static wl b(aq scheme) {
        return new wl(scheme.h, 0, 0, 0);
    }
}
