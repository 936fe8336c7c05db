// Stand-in for Compose UI's outlined composite-key-hash step (SplitLayoutContent's SharedHelpers.updateHash; SharedHelpers is a first-commit class of other helpers): the hash is remembered and handed to its setter.
package unnamed;

public final class KeyHashUpdater {
    private KeyHashUpdater() {}

    public static void updateHash(int hash, Composer composer, int value, NodeSetter setter) {
        rh0 r = rh0.of(composer);
        r.c.updateRememberedValue(value);
        r.c.apply(value, (kotlin.jvm.functions.Function2) setter);
    }
}
