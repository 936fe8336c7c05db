/*
 * Reads the held State's value on each call rather than once, so the caller always gets the
 * level's latest animated value.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/** The level bar's progress: the animated input level. */
public final class pw implements Function0 {
    public final State level;
    public final byte tag;

    public pw(State level, byte tag) {
        this.level = level;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return level.getValue();
    }
}
