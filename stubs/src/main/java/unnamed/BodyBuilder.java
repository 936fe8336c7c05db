// Stand-in for the unidentified AutoValue-style builder (ML Kit logging) that BuilderState copies: compile-only, nothing in the app builds one.
package unnamed;

public final class BodyBuilder {
    public Object session, startTime, request, response, endTime;
}
