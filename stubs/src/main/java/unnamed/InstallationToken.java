// Stand-in for ML Kit's stored Firebase installation: id, refresh token, auth token and its expiry.
package unnamed;

public final class InstallationToken {
    public final InstallationId installationId;
    public final String refreshToken;
    public final String authToken;
    public final long expiryMillis;

    public InstallationToken(InstallationId installationId, String refreshToken, String authToken, long expiryMillis) {
        this.installationId = installationId;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.expiryMillis = expiryMillis;
    }
}
