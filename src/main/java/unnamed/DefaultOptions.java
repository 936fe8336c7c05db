package unnamed;

/**
 * Concrete OptionsBase subclass that adds no members of its own.
 */
public final class DefaultOptions extends OptionsBase {}
