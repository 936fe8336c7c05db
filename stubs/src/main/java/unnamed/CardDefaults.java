// Stand-in for material3's CardDefaults.cardColors.
package unnamed;

public final class CardDefaults {
    private CardDefaults() {}

    /**
     * Content and disabled colours come back as zero instead of being derived from the scheme.
     */
    public static CardColors cardColors(aq scheme) {
        return new CardColors(scheme.secondaryContainer, 0, 0, 0);
    }
}
