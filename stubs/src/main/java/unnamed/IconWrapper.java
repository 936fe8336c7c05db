// Stand-in for material3's AlertDialogContent title and text slots (tags 0 and 1): the slot in a Box (a vertical LinearLayout).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IconWrapper implements Function2 {
    public final ComposableLambda content;
    public final byte tag;

    public IconWrapper(ComposableLambda content, byte tag) {
        this.content = content;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ViewComposables.box(null, (c, f) -> {
            content.invoke(c, 0);
            return kotlin.Unit.INSTANCE;
        }, rh0.of(composer).c);
        return kotlin.Unit.INSTANCE;
    }
}
