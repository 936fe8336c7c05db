// Stand-in for foundation-layout's Arrangement.spacedBy under its shrunk name (kept, not drawn).
package unnamed;

public final class sd {
    public final float space;

    public sd(float space, c alignment) {
        this.space = space;
    }
}
