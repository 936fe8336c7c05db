// Stand-in for Compose ui-text's PasswordVisualTransformation.
package unnamed;

public class PasswordMask {
}
