/*
 * Application entry point that sets up the process-wide error log before anything else runs, then
 * builds the shared ScreenModel that activities read as container. Under ErrorLog.lock it points
 * the log at its preferences, its redaction source and a JSONL file. It then reloads the saved
 * entries into the entries flow and refreshes the entry count and the crash flag. Only after that
 * is the crash handler installed, so a crash is recorded into a log that is already configured.
 */
package email.sshah.kalibabel;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.List;

import unnamed.CrashHandler;
import unnamed.ErrorLog;
import unnamed.RedactionSource;
import unnamed.ScreenModel;
import unnamed.StateFlowImpl;

public final class KaliBabelApp extends Application {
    public static final int $stable = 0;
    public ScreenModel container;

    @Override
    public final void onCreate() {
        super.onCreate();
        RedactionSource redactionSource = new RedactionSource(this, (byte) 20);
        Context applicationContext = getApplicationContext();
        synchronized (ErrorLog.lock) {
            ErrorLog.prefs = applicationContext.getSharedPreferences("diagnostics", Context.MODE_PRIVATE);
            ErrorLog.redactionSource = redactionSource;
            ErrorLog.logFile = new File(applicationContext.getFilesDir(), "error-log.jsonl");
            StateFlowImpl entries = ErrorLog.entries;
            entries.updateState(null, ErrorLog.readLogFile());
            // logSize is read back from the flow after the update rather than from the list
            // returned by readLogFile.
            ErrorLog.logSize = ((List) entries.getValue()).size();
            ErrorLog.updateCrashFlag();
        }
        // The crash handler is installed only once per process; the lock guards just the flag.
        boolean firstInit = false;
        synchronized (ErrorLog.lock) {
            if (!ErrorLog.initialized) {
                ErrorLog.initialized = true;
                firstInit = true;
            }
        }
        if (firstInit) {
            // The previous default handler is passed into CrashHandler, and that CrashHandler then
            // becomes the default.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
        }
        this.container = new ScreenModel(this);
    }
}
