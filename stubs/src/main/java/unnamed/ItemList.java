// Stand-in for the component list of Compose foundation's text context menu data.
package unnamed;

import java.util.List;

public class ItemList {
    public List items;
}
