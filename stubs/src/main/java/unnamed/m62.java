// Stand-in for Compose's SoftwareKeyboardController under its shrunk name.
package unnamed;

public interface m62 {}
