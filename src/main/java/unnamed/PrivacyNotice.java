package unnamed;

/** The privacy option a provider offers, shown above its switch on the provider page. */
public final class PrivacyNotice {
    public final String title;
    public final String text;

    public PrivacyNotice(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
