package unnamed;

/** Which editor a capability page has open: the provider list, the model list, or a voice list (VoiceState). */
public interface SelectionState {
}
