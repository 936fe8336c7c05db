package unnamed;

import androidx.compose.runtime.MutableState;

/** A provider page's model row (tag 1): opens the model picker for its capability. */
public final class ChangeLambda implements jg0 {
    public final Capability capability;
    public final MutableState picker;
    public final byte tag;

    public ChangeLambda(Capability capability, MutableState picker, byte tag) {
        this.capability = capability;
        this.picker = picker;
        this.tag = tag;
    }

    @Override
    public final Object a() {
        picker.setValue(capability);
        return kotlin.Unit.INSTANCE;
    }
}
