/*
 * Zero-argument callback whose byte kind picks its action. Kinds 0 to 7 pop the navigation state
 * held in payload; any other kind shares the error log through the Android share sheet, using a
 * Context held in payload. The MutableState constructor stores the state for every kind, and the
 * Context constructor fixes the kind at 8, so payload's type must match the branch invoke takes.
 * Each call returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import email.sshah.kalibabel.data.LogEntry;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ErrorLogSharer extends FunctionReferenceImpl implements Function0 {
    public final byte kind;
    public final Object payload;

    public ErrorLogSharer(MutableState state, byte kind) {
        super(0, ScreenFunctions.class, "pop", "KaliBabelRoot$pop(Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = kind;
        // Every case, listed or not, stores the state as payload; only the kind decides the branch
        // later.
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                this.payload = state;
                return;
        }
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                RootNavigation.pop((MutableState) payload);
                return unit;
            case 1:
                RootNavigation.pop((MutableState) payload);
                return unit;
            case 2:
                RootNavigation.pop((MutableState) payload);
                return unit;
            case 3:
                RootNavigation.pop((MutableState) payload);
                return unit;
            case 4:
                RootNavigation.pop((MutableState) payload);
                return unit;
            case 5:
                RootNavigation.pop((MutableState) payload);
                return unit;
            case 6:
                RootNavigation.pop((MutableState) payload);
                return unit;
            case 7:
                RootNavigation.pop((MutableState) payload);
                return unit;
            default:
                Context context = (Context) payload;
                Intent sendIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "KaliBabel error log");
                // Timestamps use a fixed US-locale pattern, so their format does not depend on the
                // device locale.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                String deviceInfo = "Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ") · " + Build.MANUFACTURER + ' ' + Build.MODEL;
                // The header holds a build label, the OS release and SDK level, and the device
                // maker and model, placed ahead of the entries.
                StringBuilder sb = new StringBuilder("KaliBabel 0.1.6-1-ga8d7df9 (17)\n" + deviceInfo + "\nRelease stack traces are obfuscated; decode them with that release's R8 mapping file.\n");
                // newest entries first
                List entries = (List) ErrorLog.entries.getValue();
                // Walks the list backwards with previous on a ListIterator that starts at its end.
                ListIterator it = entries.listIterator(entries.size());
                while (it.hasPrevious()) {
                    LogEntry logEntry = (LogEntry) it.previous();
                    // Each entry starts with a blank line, then time, level label, source and
                    // version joined by " · ", then the message; details follow trimmed when not
                    // blank.
                    String entryText = "\n" + simpleDateFormat.format(new Date(logEntry.time)) + " · " + logEntry.level.label + " · " + logEntry.source + " · " + logEntry.version + '\n' + logEntry.message + '\n';
                    if (!StringsKt.isBlank(logEntry.details)) {
                        entryText = entryText + StringsKt.trim((CharSequence) logEntry.details).toString() + '\n';
                    }
                    // Caps the report near 100000 chars: the first entry that would pass the cap
                    // is skipped along with all older ones, and a marker line replaces them.
                    if (sb.length() + entryText.length() > 100000) {
                        sb.append('\n').append("… older entries omitted");
                        break;
                    }
                    sb.append(entryText);
                }
                Intent shareIntent = sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                shareIntent.getClass();
                try {
                    // The chooser lets the user pick the receiving app; any throwable from
                    // starting it is swallowed, and Unit is still returned.
                    context.startActivity(Intent.createChooser(shareIntent, "Share error log"));
                    return unit;
                } catch (Throwable ignored) {
                    return unit;
                }
        }
    }

    public ErrorLogSharer(Context context) {
        super(0, ScreenFunctions.class, "share", "DiagnosticsScreen$share(Landroid/content/Context;)V", 0);
        // Kind 8 selects the share branch in invoke().
        this.kind = 8;
        this.payload = context;
    }
}
