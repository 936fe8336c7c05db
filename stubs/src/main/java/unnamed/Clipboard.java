// Stand-in for Compose UI's Clipboard: Android's ClipboardManager (setText sets the text).
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class Clipboard {
    private final Context context;

    public Clipboard(Context context) {
        this.context = context;
    }

    public void setText(String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
