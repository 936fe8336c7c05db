// Stand-in for ML Kit's Firebase Installations REST client: its installation, metrics and the POST it makes.
package unnamed;

import okhttp3.Headers;

public abstract class InstallationsClient {
    public Tracker tracker;
    public ApiOptions options;
    public InstallationToken installation;

    public abstract String post(Headers headers, String url, String body, RequestStats requestStats, RequestStats callStats);
}
