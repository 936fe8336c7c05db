package unnamed;

public final class LogState {
    /**
     * The state starts by wrapping 0L; the mutex is created alongside it.
     */
    public final pi1 stateFlow = RememberedState.create(new LongBox(0L));
    public final SimpleMutex mutex = new SimpleMutex();
}
