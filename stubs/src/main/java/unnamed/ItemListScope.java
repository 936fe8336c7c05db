// Stand-in for Compose foundation's LazyListScope.
package unnamed;

public interface ItemListScope {
    void item(Object key, Object contentType, ComposableLambdaImpl content);

    void addItems(int count, Object key, Object contentType, ComposableLambdaImpl itemContent);

    static void addItem(ItemListScope scope, ComposableLambdaImpl content) {
        scope.item(null, null, content);
    }
}
