/*
 * Function-style interface that turns one object into another through apply.
 */
package unnamed;

public interface ValueMapper {
    Object apply(Object obj);
}
