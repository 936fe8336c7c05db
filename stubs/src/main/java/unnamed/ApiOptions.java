// Stand-in for Firebase's FirebaseOptions: the API key the installations call sends.
package unnamed;

public class ApiOptions {
    public String apiKey;
}
