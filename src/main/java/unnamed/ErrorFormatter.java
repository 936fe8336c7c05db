package unnamed;

import kotlin.collections.CollectionsKt;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public abstract class ErrorFormatter {

    /**
     * Specific IOException subclasses are checked before IOException itself. Reordering would give
     * them the generic text.
     */
    public static final String describeError(Throwable th) {
        if (th instanceof MissingProviderException) {
            return th.getMessage() + ". Add it under Settings → Providers.";
        }
        if (th instanceof ApiException) {
            ApiException apiException = (ApiException) th;
            String str = apiException.provider;
            int i = apiException.statusCode;
            if (i == 401 || i == 403) {
                String message = th.getMessage();
                // Keeps only the message text after "– ".
                return str + " rejected the API key or plan (HTTP " + i + "): " + (message != null ? StringUtils.substringAfter(message, "– ") : null);
            }
            if (i != 404) {
                if (i != 422) {
                    // 429 gets fixed text. Other codes use the message, or "<provider> error" when
                    // the message is null.
                    return i != 429 ? th.getMessage() != null ? th.getMessage() : str + " error" : str + " is rate-limiting requests (HTTP 429).";
                }
                String message = th.getMessage();
                return str + ": " + (message != null ? StringUtils.substringAfter(message, "– ") : null);
            }
            return str + ": model or endpoint not found — check the selected model.";
        }
        if (th instanceof UnknownHostException) {
            return StringFormatter.format("No internet connection (could not resolve ", th.getMessage() != null ? th.getMessage() : "host", ").");
        }
        if (th instanceof SocketTimeoutException) {
            return "The provider took too long to respond.";
        }
        if (th instanceof SecurityException) {
            return th.getMessage() != null ? th.getMessage() : "Permission denied";
        }
        if (th instanceof IOException) {
            return th.getMessage() != null ? th.getMessage() : "Network error";
        }
        return th.getMessage() != null ? th.getMessage() : th.getClass().getSimpleName();
    }

    /**
     * Drops blank lines and copies of the new entry, then appends it last. For example, "a\nb"
     * with "a" gives "b\na". Newlines in the entry become spaces so it stays one line.
     */
    public static final String filterLines(String str, String str2) {
        String strTrim = StringUtils.trim(str2.replace('\n', ' ')).toString();
        Iterable lines = str != null ? StringUtils.split(str) : null;
        if (lines == null) {
            lines = CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        for (Object next : lines) {
            String str3 = (String) next;
            if (!StringUtils.isBlank(str3) && !str3.equals(strTrim)) {
                arrayList.add(next);
            }
        }
        return CollectionsKt.joinToString(CollectionsKt.plus(arrayList, strTrim), "\n", "", "", -1, "...", null);
    }

    /**
     * Removes the entry from str. A null entry returns str unchanged. Returns null when nothing
     * non-blank remains.
     */
    public static final String filterLinesOrNull(String str, String str2) {
        if (str2 == null) {
            return str;
        }
        String strTrim2 = StringUtils.trim(str2.replace('\n', ' ')).toString();
        if (str != null) {
            Iterable lines = StringUtils.split(str);
            ArrayList arrayList = new ArrayList();
            for (Object next : lines) {
                String str3 = (String) next;
                if (!StringUtils.isBlank(str3) && !str3.equals(strTrim2)) {
                    arrayList.add(next);
                }
            }
            String joined = CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null);
            if (!StringUtils.isBlank(joined)) {
                return joined;
            }
        }
        return null;
    }
}
