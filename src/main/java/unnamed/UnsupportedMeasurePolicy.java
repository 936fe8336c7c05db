/*
 * Abstract MeasurePolicy whose four intrinsic size queries all throw IllegalStateException
 * carrying errorMessage. They are final, so subclasses cannot answer intrinsic queries and only
 * supply the rest of MeasurePolicy.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedMeasurePolicy implements MeasurePolicy {
    public final String errorMessage;

    public UnsupportedMeasurePolicy(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List measurables, int width) {
        // If errorMessage is null, toString() throws NullPointerException instead of the
        // IllegalStateException.
        throw new IllegalStateException(this.errorMessage.toString());
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List measurables, int height) {
        throw new IllegalStateException(this.errorMessage.toString());
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List measurables, int width) {
        throw new IllegalStateException(this.errorMessage.toString());
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List measurables, int height) {
        throw new IllegalStateException(this.errorMessage.toString());
    }
}
