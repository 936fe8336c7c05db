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
    public static final int stable;
    public ScreenModel container;

    static {
        stable = 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Object obj = ErrorLog.lock;
        RedactionSource redactionSource = new RedactionSource(this, (byte) 20);
        Context applicationContext = getApplicationContext();
        Object obj2 = ErrorLog.lock;
        Object obj3 = obj2;
        synchronized (obj2) {
            ErrorLog.prefs = applicationContext.getSharedPreferences("diagnostics", 0);
            ErrorLog.redactionSource = redactionSource;
            ErrorLog.logFile = new File(applicationContext.getFilesDir(), "error-log.jsonl");
            StateFlowImpl stateFlowImpl = ErrorLog.entries;
            List readLogFile = ErrorLog.readLogFile();
            stateFlowImpl.getClass();
            stateFlowImpl.updateState(null, readLogFile);
            // logSize is read back from the flow after the update rather than from the list
            // returned by readLogFile.
            ErrorLog.logSize = ((List) stateFlowImpl.getValue()).size();
            ErrorLog.updateCrashFlag();
        }
        // The crash handler is installed only once per process; the lock guards just the flag.
        boolean firstInit = false;
        synchronized (obj3) {
            if (!ErrorLog.initialized) {
                ErrorLog.initialized = true;
                firstInit = true;
            }
        }
        if (firstInit) {
            // The previous default handler is passed into CrashHandler, and that CrashHandler then
            // becomes the default.
            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUncaughtExceptionHandler));
        }
        this.container = new ScreenModel(this);
    }
}
