/*
 * Immutable snapshot of a BodyBuilder's session, request, response and start and end times, taken
 * by casting each builder field once in the constructor; later reassignments of the builder's
 * fields don't affect it.
 */
package unnamed;

import okhttp3.Response;

public final class BuilderState {
    public final Session session;
    public final Long startTime;
    public final Request request;
    public final Response response;
    public final Long endTime;

    public BuilderState(BodyBuilder builder) {
        this.session = (Session) builder.session;
        this.startTime = (Long) builder.startTime;
        this.request = (Request) builder.request;
        this.response = (Response) builder.response;
        this.endTime = (Long) builder.endTime;
    }
}
