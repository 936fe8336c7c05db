// Stand-in for Compose foundation's dropdown context menu scope.
package unnamed;

import java.util.List;

public abstract class Item {
    public List entries;

    public abstract void item(Object label, ComposableLambdaImpl leadingIcon, Object onClick);

    public static void add(Item menu, Object label, ComposableLambdaImpl leadingIcon, Object onClick, int mask) {
        menu.item(label, leadingIcon, onClick);
    }
}
