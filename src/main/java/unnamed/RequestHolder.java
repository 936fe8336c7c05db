package unnamed;

/**
 * Mutable holder for one BodyBuilder; the field is null until assigned.
 */
public final class RequestHolder {
    public BodyBuilder builder;
}
