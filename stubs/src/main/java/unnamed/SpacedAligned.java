// Stand-in for foundation-layout's Arrangement.spacedBy (kept, not drawn).
package unnamed;

public final class SpacedAligned {
    public final float space;

    public SpacedAligned(float space, c alignment) {
        this.space = space;
    }
}
