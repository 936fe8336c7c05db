// Stand-in for Play services' ApiException: a failure carrying its Status.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends Exception {
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }
}
