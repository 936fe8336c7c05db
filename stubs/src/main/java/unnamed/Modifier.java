// Stand-in for Compose UI's Modifier under the name the material3 pieces (PanelWrapper, SheetLayoutLambda) use; j81 is the one implementation.
package unnamed;

public interface Modifier {
    /** Modifier.then: the View layer keeps the first modifier's click and description. */
    default Modifier then(Modifier other) {
        return this;
    }

    /** Modifier.then under its shrunk name. */
    default Modifier c(Modifier other) {
        return then(other);
    }
}
