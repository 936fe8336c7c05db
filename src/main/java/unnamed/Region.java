package unnamed;

/** A provider's data-residency region; detail is the region's base URL. */
public final class Region {
    public final String code;
    public final String name;
    public final String detail;

    public Region(String code, String name, String detail) {
        this.code = code;
        this.name = name;
        this.detail = detail;
    }
}
