// Stand-in for a boxed packed Long (kotlin's Ref.LongRef; e.g. Offset.Zero, a Velocity) as LogState and the fling block name it.
package unnamed;

public final class LongBox {
    public long value;

    public LongBox(long value) {
        this.value = value;
    }
}
