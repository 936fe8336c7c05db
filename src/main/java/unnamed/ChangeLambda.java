package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** A provider page's model row (tag 1): opens the model picker for its capability. */
public final class ChangeLambda implements Function0 {
    public final Capability capability;
    public final MutableState picker;
    public final byte tag;

    public ChangeLambda(Capability capability, MutableState picker, byte tag) {
        this.capability = capability;
        this.picker = picker;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        picker.setValue(capability);
        return kotlin.Unit.INSTANCE;
    }
}
