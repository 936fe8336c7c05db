// Stand-in for a Firebase installation id.
package unnamed;

public class InstallationId {
    public String id;
}
