package unnamed;

/** The open voice editor: key "A" or "B" names the language slot whose voice is picked. */
public final class VoiceState implements SelectionState {
    public final String key;

    public VoiceState(String key) {
        this.key = key;
    }
}
