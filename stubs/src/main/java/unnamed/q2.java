// Stand-in for androidx.activity's ActivityResultRegistryOwner under its shrunk name.
package unnamed;

public interface q2 {
}
