package unnamed;

/** The owner class the screens' function references name (navigation pop, log share). */
public final class ScreenFunctions {
    private ScreenFunctions() {}
}
