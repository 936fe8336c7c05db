// Stand-in for ML Kit's Firebase Installations token call: refreshes the auth token, true when stored.
package unnamed;

public interface AuthTokenSource {
    boolean generateAuthToken();
}
