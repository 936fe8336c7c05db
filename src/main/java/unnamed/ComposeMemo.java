/*
 * Supplies a remembered RememberedPair for a composer. The default key with the default alignment
 * shares one static instance. Any other combination is cached in the composer's slot and rebuilt
 * when either input changes.
 */
package unnamed;

public abstract class ComposeMemo {
    public static final RememberedPair DefaultPair = new RememberedPair(JobKey.DEFAULT_KEY, JobKey.defaultAlignment);

    public static final RememberedPair rememberPair(RememberedKey key, Alignment alignment, Composer composer, int i) {
        if (key.equals(JobKey.DEFAULT_KEY) && alignment.equals(JobKey.defaultAlignment)) {
            composer.startReplaceGroup(-1446604504);
            composer.end(false);
            return DefaultPair;
        } else {
            composer.startReplaceGroup(-1446550657);
            // The low bits of i describe the key and the next bits describe the alignment. With i
            // = 0, both checks fall back to composer.changed; a key field of 4 or an alignment
            // field of 32 forces a rebuild.
            boolean changed = ((i & 14) ^ 6) > 4 && composer.changed(key) || (i & 6) == 4;
            boolean alignmentChanged = ((i & 112) ^ 48) > 32 && composer.changed(alignment) || (i & 48) == 32;
            Object rememberedValue = composer.rememberedValue();
            if ((changed | alignmentChanged) || rememberedValue == Composables.EMPTY) {
                rememberedValue = new RememberedPair(key, alignment);
                composer.updateRememberedValue(rememberedValue);
            }
            RememberedPair rpair = (RememberedPair) rememberedValue;
            composer.end(false);
            return rpair;
        }
    }
}
