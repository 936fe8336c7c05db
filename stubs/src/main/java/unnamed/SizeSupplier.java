// Stand-in for the label-size lambda of Material3's outlineCutout.
package unnamed;

public interface SizeSupplier {
    Object get();
}
