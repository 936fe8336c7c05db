// Stand-in for Compose UI's Clipboard under its shrunk name: Android's ClipboardManager (a = set the text).
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class zo {
    private final Context context;

    public zo(Context context) {
        this.context = context;
    }

    public void a(String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
