/*
 * Combines two int values into one, given a layout direction.
 */
package unnamed;

public interface IntOperation {
    int compute(int valueA, int valueB, LayoutDirection direction);
}
