/*
 * Turns failures into short user-facing messages and maintains newline-separated lists of
 * single-line entries. describeError tests exception types in a fixed order and falls back to the
 * exception's message or its simple class name. filterLines moves an entry to the end of a list
 * while dropping blanks and copies of it, and filterLinesOrNull removes an entry, turning an empty
 * result into null.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public abstract class ErrorFormatter {

    /**
     * Order matters: UnknownHostException and SocketTimeoutException are IOException subclasses,
     * so they are checked before the general IOException branch, which would otherwise give them
     * the generic network text.
     */
    public static final String describeError(Throwable error) {
        if (error instanceof MissingProviderException) {
            return error.getMessage() + ". Add it under Settings → Providers.";
        }
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            String provider = apiException.provider;
            int status = apiException.statusCode;
            if (status == 401 || status == 403) {
                String message = error.getMessage();
                // substringAfter keeps the text after the first "– ", or the whole message when
                // that separator is absent, so "HTTP 401 – bad key" becomes "bad key".
                return provider + " rejected the API key or plan (HTTP " + status + "): " + (message != null ? StringsKt.substringAfter(message, "– ", message) : null);
            }
            if (status != 404) {
                if (status != 422) {
                    // Statuses other than 401, 403, 404 and 422 land here: 429 gets the rate-limit
                    // text, and any other code gets the exception message, or "<provider> error"
                    // when that message is null.
                    return status != 429 ? error.getMessage() != null ? error.getMessage() : provider + " error" : provider + " is rate-limiting requests (HTTP 429).";
                }
                String message = error.getMessage();
                return provider + ": " + (message != null ? StringsKt.substringAfter(message, "– ", message) : null);
            }
            return provider + ": model or endpoint not found — check the selected model.";
        }
        if (error instanceof UnknownHostException) {
            return StringFormatter.format("No internet connection (could not resolve ", error.getMessage() != null ? error.getMessage() : "host", ").");
        }
        if (error instanceof SocketTimeoutException) {
            return "The provider took too long to respond.";
        }
        if (error instanceof SecurityException) {
            return error.getMessage() != null ? error.getMessage() : "Permission denied";
        }
        if (error instanceof IOException) {
            return error.getMessage() != null ? error.getMessage() : "Network error";
        }
        return error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
    }

    public static final String filterLines(String existing, String entry) {
        // Newlines become spaces so the entry occupies exactly one line of the stored text.
        String trimmedEntry = StringsKt.trim((CharSequence) entry.replace('\n', ' ')).toString();
        Iterable lines = existing != null ? StringsKt.lines(existing) : null;
        if (lines == null) {
            lines = CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        for (Object next : lines) {
            String line = (String) next;
            // Stored lines are compared untrimmed, so " a" is kept when the entry is "a".
            if (!StringsKt.isBlank(line) && !line.equals(trimmedEntry)) {
                arrayList.add(next);
            }
        }
        // The entry is always appended last, so it moves to the end: existing "a\nb\n\na" with
        // entry "a" gives "b\na", and a null existing gives just the entry.
        return CollectionsKt.joinToString(CollectionsKt.plus(arrayList, trimmedEntry), "\n", "", "", -1, "...", null);
    }

    /**
     * Removes the entry from existing. A null entry returns existing unchanged. Returns null when nothing
     * non-blank remains.
     */
    public static final String filterLinesOrNull(String existing, String entry) {
        if (entry == null) {
            return existing;
        }
        // Normalized the same way as in filterLines, so an entry stored there is matched here.
        String trimmedEntry = StringsKt.trim((CharSequence) entry.replace('\n', ' ')).toString();
        if (existing != null) {
            Iterable lines = StringsKt.lines(existing);
            ArrayList arrayList = new ArrayList();
            for (Object next : lines) {
                String line = (String) next;
                if (!StringsKt.isBlank(line) && !line.equals(trimmedEntry)) {
                    arrayList.add(next);
                }
            }
            String joined = CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null);
            // Blank lines were already dropped, so joined is blank only when no line is left; that
            // case falls through to null.
            if (!StringsKt.isBlank(joined)) {
                return joined;
            }
        }
        return null;
    }
}
