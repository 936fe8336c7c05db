package unnamed;

/** One language of the catalogue: its BCP-47 tag, English name and native name. */
public final class LanguageCode {
    public final String tag;
    public final String displayName;
    public final String nativeName;

    public LanguageCode(String tag, String displayName, String nativeName) {
        this.tag = tag;
        this.displayName = displayName;
        this.nativeName = nativeName;
    }

    /** The language part of the tag, lowercased: "en" for "en-US". */
    public final String getLanguageCode() {
        int dash = tag.indexOf('-');
        return (dash < 0 ? tag : tag.substring(0, dash)).toLowerCase(java.util.Locale.ROOT);
    }

    /** The region part of the tag, uppercased: "US" for "en-US"; null when the tag has none. */
    public final String region() {
        String[] parts = tag.split("-");
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].length() == 2 || parts[i].matches("[0-9]{3}")) {
                return parts[i].toUpperCase(java.util.Locale.ROOT);
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
