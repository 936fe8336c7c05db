// Stand-in for Compose foundation's ScrollingLogic.
package unnamed;

/**
 * Only declares these calls as abstract, unlike foundation's ScrollingLogic, a concrete class that
 * implements them.
 */
public abstract class ScrollLogic {
    public Object scrollSource;

    public abstract long toOffset(float delta);

    public abstract float toFloat(long offset);

    public abstract long reverseIfNeeded(long offset);

    public abstract long dispatchScroll(Object source, long delta, int mode);
}
