// Stand-in for the unidentified library feature check that NoOpCheck implements (a one-method isEnabled interface).
package unnamed;

public interface EnabledCheck {
    boolean isEnabled();
}
