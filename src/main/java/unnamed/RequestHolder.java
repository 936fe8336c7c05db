package unnamed;

import okhttp3.Request;

/**
 * Mutable holder for one Request.Builder; the field is null until assigned.
 */
public final class RequestHolder {
    public Request.Builder builder;
}
