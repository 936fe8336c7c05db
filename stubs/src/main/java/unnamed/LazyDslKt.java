// Stand-in for foundation's LazyColumn: every item composed at once into a vertical LinearLayout, keyed items in movable groups.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyDslKt {
    private LazyDslKt() {}

    /**
     * Arrangement, alignment, fling, state, contentPadding and reverseLayout are ignored here,
     * while the library's LazyColumn spaces, aligns, pads, reverses and scrolls by them;
     * contentType is dropped too.
     */
    public static void LazyColumn(int changed, int defaults, j81 unused, SpacedAligned arrangement, Object horizontalAlignment, Object fling,
            Function1 content, rh0 composer, LazyListState state, j81 modifier, PaddingValuesImpl contentPadding, boolean reverseLayout) {
        Items items = new Items();
        content.invoke(items);
        ViewComposables.column(modifier, (c, f) -> {
            for (int index = 0; index < items.keys.size(); index++) {
                Object key = items.keys.get(index);
                c.startMovableGroup(207, key != null ? key : index);
                items.contents.get(index).invoke(c, 0);
                c.endMovableGroup();
            }
            return kotlin.Unit.INSTANCE;
        }, composer.c);
    }

    /** LazyListScope: the items in order, each as content of (composer, flags). */
    static final class Items implements ItemListScope {
        final List<Object> keys = new ArrayList<>();
        final List<kotlin.jvm.functions.Function2> contents = new ArrayList<>();

        @Override
        public void item(Object key, Object contentType, ComposableLambdaImpl content) {
            keys.add(key);
            contents.add(Slots.scoped(content, this));
        }

        @Override
        public void addItems(int count, Object key, Object contentType, ComposableLambdaImpl itemContent) {
            for (int i = 0; i < count; i++) {
                int index = i;
                keys.add(key != null ? ((Function1) key).invoke(index) : null);
                contents.add((c, f) -> ((Function4) itemContent.block).invoke(this, index, rh0.of(c), 0));
            }
        }
    }
}
