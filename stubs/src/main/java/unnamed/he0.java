// Stand-in for Compose's FocusManager under its shrunk name.
package unnamed;

public interface he0 {}
