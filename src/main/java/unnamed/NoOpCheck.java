/*
 * An EnabledCheck that always reports disabled.
 */
package unnamed;

public final class NoOpCheck implements EnabledCheck {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
