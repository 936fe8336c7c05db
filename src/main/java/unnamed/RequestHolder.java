package unnamed;

import okhttp3.Request;

/**
 * Mutable holder for one BodyBuilder; the field is null until assigned.
 */
public final class RequestHolder {
    public Request.Builder builder;
}
