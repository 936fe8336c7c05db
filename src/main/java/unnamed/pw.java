package unnamed;

import androidx.compose.runtime.State;

/** The level bar's progress: the animated input level. */
public final class pw implements jg0 {
    public final State level;
    public final byte tag;

    public pw(State level, byte tag) {
        this.level = level;
        this.tag = tag;
    }

    @Override
    public final Object a() {
        return level.getValue();
    }
}
