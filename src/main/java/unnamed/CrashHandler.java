package unnamed;

/** Records an uncaught exception in the error log, then hands it to the handler it replaced. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable error) {
        try {
            ErrorLog.log(LogLevel.CRASH, "Crash", "Uncaught " + error.getClass().getName() + " in thread "
                    + thread.getName() + ": " + error.getMessage(), error);
        } catch (Throwable ignored) {
            // The previous handler still runs when the log cannot be written.
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
