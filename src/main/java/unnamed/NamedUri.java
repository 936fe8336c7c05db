/*
 * An immutable record of a name, a Uri and a label, all set once in the constructor.
 */
package unnamed;

import android.net.Uri;

public final class NamedUri {
    public final String name;
    public final Uri uri;
    public final String label;

    public NamedUri(String name, Uri uri, String label) {
        this.name = name;
        this.uri = uri;
        this.label = label;
    }
}
