/*
 * A mutable box for one double, which starts at 0.0.
 */
package unnamed;

public final class DoubleHolder {
    public double value;
}
