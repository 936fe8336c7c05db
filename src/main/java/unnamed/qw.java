package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls callback with a fixed argument: tags 0 and 1 the picker side "A" or "B"; tags 2 to 6 a
 * direction (the face-to-face bubbles' B and A mics, the mic row's A, Auto and B mics).
 */
public final class qw implements Function0 {
    public final Function1 callback;
    public final byte tag;

    public qw(Function1 callback, byte tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        Object argument;
        switch (tag) {
            case 0:
                argument = "A";
                break;
            case 1:
                argument = "B";
                break;
            case 2:
            case 6:
                argument = Direction.B_TO_A;
                break;
            case 5:
                argument = Direction.AUTO;
                break;
            default:
                argument = Direction.A_TO_B;
                break;
        }
        callback.invoke(argument);
        return kotlin.Unit.INSTANCE;
    }
}
