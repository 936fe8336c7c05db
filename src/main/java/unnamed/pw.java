package unnamed;

/** The level bar's progress: the animated input level. */
public final class pw implements jg0 {
    public final a82 level;
    public final byte tag;

    public pw(a82 level, byte tag) {
        this.level = level;
        this.tag = tag;
    }

    @Override
    public final Object a() {
        return level.getValue();
    }
}
