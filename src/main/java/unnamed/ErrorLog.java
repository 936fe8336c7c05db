/*
 * Keeps the newest 150 log entries in a state flow, mirrors them to a JSON-lines file, and tracks
 * whether any crash is still unacknowledged. log redacts the message and stack trace outside the
 * lock. Under the lock it appends to the list and trims it, raises the crash flag for CRASH
 * entries, and then appends one line to logFile or rewrites the whole file. readLogFile loads
 * entries back from the file, updateCrashFlag recomputes the flag against the crash_seen_until
 * preference, and clearCrashFlag stores the newest crash time there. While logFile or prefs is
 * null, the file or preference steps are skipped.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;
import android.util.Log;

import email.sshah.kalibabel.data.LogEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.KSerializer;

/**
 * Keeps a bounded log of warnings and crashes, in memory and in a file.
 */
public abstract class ErrorLog {
    private static final String TAG = "ErrorLog";

    /**
     * Cap for both the in-memory list and the entries that readLogFile returns.
     */
    private static final int MAX_ENTRIES = 150;

    public static File logFile;
    public static SharedPreferences prefs;
    public static boolean initialized;
    /**
     * Count of lines written to logFile since its last rewrite: each append adds one, and a
     * rewrite resets it to the number of retained entries.
     */
    public static int logSize;
    /**
     * Serializes list updates, logSize and file writes in log and clearCrashFlag.
     */
    public static final Object lock = new Object();
    /**
     * Supplies exact secret strings for redact; if it throws, redact applies only PATTERNS.
     */
    public static Function0 redactionSource = new DefaultSupplier((byte) 1);
    public static final StateFlowImpl entries = new StateFlowImpl(CollectionsKt.emptyList());
    public static final StateFlow entriesFlow = FlowKt.asStateFlow(ErrorLog.entries);
    public static final StateFlowImpl crashFlag = new StateFlowImpl(Boolean.FALSE);
    public static final StateFlow crashFlagFlow = FlowKt.asStateFlow(ErrorLog.crashFlag);
    public static final List PATTERNS;

    static {
        // The patterns run in order after the exact secrets. The first keeps the scheme word, so
        // "Bearer abcdefgh12" becomes "Bearer [redacted]". The second keeps a key-like name and
        // its separator, so password="abcdefghij" becomes password="[redacted]". The third
        // replaces a whole sk-, pk- or rk- run of 12 or more characters.
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair(
                new Regex("(?i)\\b(bearer|token|basic)\\s+[A-Za-z0-9._~+/=-]{8,}"),
                "$1 [redacted]");
        pairs[1] = new Pair(
                new Regex("(?i)(\\b(?:api[_-]?key|x-api-key|xi-api-key|x-goog-api-key|" +
                        "authorization|access[_-]?token|secret|password|key)[\"']?" +
                        "\\s*[:=]\\s*[\"']?)[^\\s\"'&,;}]{8,}"),
                "$1[redacted]");
        pairs[2] = new Pair(
                new Regex("\\b(?:sk|pk|rk)-[A-Za-z0-9_-]{12,}"),
                "[redacted]");
        PATTERNS = ArraysKt.asList(pairs);
    }

    /** Marks every crash logged so far as seen. */
    public static void clearCrashFlag() {
        synchronized (lock) {
            long crashTime;
            List recorded = (List) entries.getValue();
            // Walking back from the newest entry makes crashTime the latest CRASH time in memory,
            // or 0 when there is none.
            ListIterator history = recorded.listIterator(recorded.size());

            while (true) {
                if (!history.hasPrevious()) {
                    crashTime = 0;
                    break;
                }
                LogEntry entry = (LogEntry) history.previous();
                if (entry.level == LogLevel.CRASH) {
                    crashTime = entry.time;
                    break;
                }
            }
            // Without prefs nothing is stored, so a later updateCrashFlag compares against 0 and
            // raises the flag again for any crash in memory.
            SharedPreferences sharedPrefs = prefs;
            if (sharedPrefs != null) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putLong("crash_seen_until", crashTime);
                editor.apply();
            }
            crashFlag.updateState(null, Boolean.FALSE);
        }
    }

    public static void warning(String tag, String message, Throwable throwable) {
        log(LogLevel.WARNING, tag, message, throwable);
    }

    public static void log(LogLevel level, String tag, String message, Throwable throwable) {
        long currentTime = System.currentTimeMillis();

        // Redaction runs before the lock is taken, so the supplier call and the regex work do not
        // block other loggers.
        String safeMessage = redact(message);

        String throwableStr;
        if (throwable != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            String stackTrace = stringWriter.toString();
            String redactedTrace = redact(stackTrace);
            // take keeps the first 6000 characters of the redacted trace, so the exception line
            // and the top frames survive the cut.
            int traceLength = 6000;
            throwableStr = StringsKt.take(redactedTrace, traceLength);
        } else {
            throwableStr = null;
        }
        // A missing throwable is stored as an empty string, not null.
        String storedTrace = throwableStr == null ? "" : throwableStr;

        LogEntry entry = new LogEntry(currentTime, level, tag, safeMessage, storedTrace);
        synchronized (lock) {
            List currentEntries = (List) entries.getValue();

            // Appending and then keeping the last 150 drops the oldest entry: at 150 entries, a
            // new one pushes out index 0.
            List updatedEntries = CollectionsKt.takeLast(
                    CollectionsKt.plus(currentEntries, entry),
                    MAX_ENTRIES);

            entries.updateState(null, updatedEntries);
            if (level == LogLevel.CRASH) {
                crashFlag.updateState(null, Boolean.TRUE);
            }

            File file = logFile;
            if (file != null) {
                Object writeResult;

                try {
                    // Once logSize reaches 225, the next log rewrites the file from the retained
                    // list instead of appending, and logSize drops to that list's size, e.g. 150.
                    int trimBoundary = 225;

                    if (logSize >= trimBoundary) {
                        // rewrite the file with only the retained entries
                        writeLogFile(file, updatedEntries);
                        logSize = updatedEntries.size();
                        writeResult = Unit.INSTANCE;
                    } else {
                        KSerializer serializer = LogEntry.Companion.serializer();
                        String jsonLine = JsonFields.json.encodeToString(serializer, entry).concat("\n");

                        Charset encoding = Charsets.UTF_8;
                        // Opens in append mode. A failed write closes the stream with the error
                        // attached and rethrows it to the outer catch.
                        FileOutputStream stream = new FileOutputStream(file, true);
                        try {
                            stream.write(jsonLine.getBytes(encoding));
                        } catch (Throwable writeError) {
                            CloseableKt.closeFinally(stream, writeError);
                            throw writeError;
                        }
                        stream.close();
                        writeResult = logSize++;
                    }
                } catch (Throwable writeError) {
                    // Serialization and file errors end here as a Failure and are logged as a
                    // warning, so they do not propagate out of log.
                    writeResult = new Failure(writeError);
                }
                Throwable failure = Outcomes.errorOf(writeResult);
                if (failure != null) {
                    Log.w(TAG, "Could not write the error log", failure);
                }
            }
        }
    }

    /**
     * Replaces known secrets, and text shaped like secrets, with a placeholder.
     */
    public static String redact(String text) {
        Object secretSource;
        try {
            // A throwing supplier counts as no secrets rather than failing the log call.
            secretSource = (Collection) redactionSource.invoke();
        } catch (Throwable throwable) {
            secretSource = new Failure(throwable);
        }
        Iterable candidates = (Iterable) (secretSource instanceof Failure ? CollectionsKt.emptyList() : secretSource);

        ArrayList filteredCandidates = new ArrayList();
        for (Object candidate : candidates) {
            // Candidates shorter than 8 characters are not replaced.
            if (((String) candidate).length() >= 8) {
                filteredCandidates.add(candidate);
            }
        }
        // Replacement follows the comparator's order. This matters when one secret contains
        // another, because whichever is replaced first removes text the other would have matched.
        Iterator safeCandidates = CollectionsKt.sortedWith(
                filteredCandidates,
                new ComparatorSet((byte) 11)).iterator();

        while (safeCandidates.hasNext()) {
            String secretStr = (String) safeCandidates.next();
            String replacement = "[redacted]";
            text = StringsKt.replace(text, secretStr, replacement, false);
        }

        for (Pair pair : (List<Pair>) PATTERNS) {
            Regex pattern = (Regex) pair.getFirst();
            String replacement = (String) pair.getSecond();
            text = pattern.replace(text, replacement);
        }
        return text;
    }

    public static void updateCrashFlag() {
        boolean hasUnacknowledgedCrash = false;
        SharedPreferences sharedPrefs = prefs;
        long seenUntil = 0L;
        if (sharedPrefs != null) {
            seenUntil = sharedPrefs.getLong("crash_seen_until", 0L);
        }
        Iterable currentEntries = (Iterable) entries.getValue();
        for (Object entryObj : currentEntries) {
            LogEntry entry = (LogEntry) entryObj;
            // Any in-memory crash newer than crash_seen_until raises the flag: after
            // clearCrashFlag stores 1000, only a crash timed 1001 or later does.
            if (entry.level == LogLevel.CRASH && entry.time > seenUntil) {
                hasUnacknowledgedCrash = true;
                break;
            }
        }
        crashFlag.updateState(null, hasUnacknowledgedCrash);
    }

    /** Skips blank or unreadable lines. */
    public static List readLogFile() {
        File file = logFile;
        List empty = CollectionsKt.emptyList();
        if (file == null || !file.exists()) {
            return empty;
        }
        Object result;
        try {
            // Each non-blank line is decoded on its own, so a corrupt line drops only that entry.
            List lines = FilesKt.readLines(file, Charsets.UTF_8);
            ArrayList filtered = new ArrayList();

            for (Object lineObj : lines) {
                String line = (String) lineObj;
                LogEntry decodedEntry = null;

                if (!StringsKt.isBlank(line)) {
                    KSerializer serializer = LogEntry.Companion.serializer();

                    Object parseResult;
                    try {
                        parseResult = (LogEntry) JsonFields.json.decodeFromString(serializer, line);
                    } catch (Throwable t) {
                        parseResult = new Failure(t);
                    }
                    if (!(parseResult instanceof Failure)) {
                        decodedEntry = (LogEntry) parseResult;
                    }
                }
                if (decodedEntry != null) {
                    filtered.add(decodedEntry);
                }
            }

            // Only the newest 150 decoded entries are kept, matching the in-memory cap.
            result = CollectionsKt.takeLast(filtered, MAX_ENTRIES);
        } catch (Throwable readError) {
            result = new Failure(readError);
        }
        Throwable throwable = Outcomes.errorOf(result);
        if (throwable != null) {
            Log.w(TAG, "Could not read the error log", throwable);
        }
        // A read failure is logged and then treated like a missing file, giving an empty list.
        return (List) (!(result instanceof Failure) ? result : empty);
    }

    /**
     * Writes to a sibling file and renames it over the original.
     */
    public static void writeLogFile(File file, List entriesToWrite) throws IOException {
        // The temporary file sits next to the target as name.tmp, so the rename stays within one
        // directory.
        File tmpFile = new File(file.getParentFile(), file.getName() + ".tmp");
        String lineSeparator = "";
        String rendered = CollectionsKt.joinToString(
                entriesToWrite, lineSeparator, "", "", -1, "...", new ReadableTransform((byte) 15));

        // An exception from writeText leaves the target untouched and propagates to the catch in
        // log.
        FilesKt.writeText(tmpFile, rendered, Charsets.UTF_8);
        tmpFile.renameTo(file);
    }
}
