package unnamed;

import kotlin.jvm.functions.Function2;

/** A settings list row's slots: 5 its summary (its warning tint when flagged is not drawn by the View layer), 6 its icon. */
public final class ToggleLambda implements Function2 {
    public final boolean flagged;
    public final Object value;
    public final byte tag;

    public ToggleLambda(boolean flagged, Object value, byte tag) {
        this.flagged = flagged;
        this.value = value;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        rh0 c = rh0.of(composer);
        if (tag == 5) {
            ViewComposables.text(String.valueOf(value), null, c.c);
        } else {
            ViewComposables.icon(((ImageVector) value).name, null, c.c);
        }
        return kotlin.Unit.INSTANCE;
    }
}
