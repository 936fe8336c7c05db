/*
 * Holds a text field's semantics inputs; d builds a TextFieldSemanticsNode from them, and f pushes
 * a newer element's values into an existing node. Both point the selection manager's callback at
 * the node, so the manager reaches the node it currently serves. f compares the node's old
 * enabled, password and IME values with the new ones to decide whether semantics must be
 * recomputed. equals and hashCode let an element be matched against the previous one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CoreTextFieldSemanticsModifier extends NodeLinkElement {
    public final TransformedContent transformedText;
    public final TextFieldContent value;
    public final TextInputState state;
    public final boolean enabled;
    public final boolean isPassword;
    public final TextSelectionManager manager;
    public final FocusHandle focusRequester;
    public final ImeSettings imeOptions;
    public final OffsetMapper offsetMapping;

    public CoreTextFieldSemanticsModifier(TransformedContent transformedText, TextFieldContent value, TextInputState state, boolean enabled, boolean isPassword, OffsetMapper offsetMapping, TextSelectionManager manager, ImeSettings imeOptions, FocusHandle focusRequester) {
        this.transformedText = transformedText;
        this.value = value;
        this.state = state;
        this.enabled = enabled;
        this.isPassword = isPassword;
        this.offsetMapping = offsetMapping;
        this.manager = manager;
        this.imeOptions = imeOptions;
        this.focusRequester = focusRequester;
    }

    @Override
    public final NodeLink d() {
        // The new node gets every field copied, then the manager's callback is rebound to it
        // through a NodeCallback tagged 4.
        TextFieldSemanticsNode node = new TextFieldSemanticsNode();
        node.transformedText = this.transformedText;
        node.value = this.value;
        node.state = this.state;
        node.enabled = this.enabled;
        node.isPassword = this.isPassword;
        node.offsetMapping = this.offsetMapping;
        node.manager = this.manager;
        node.imeOptions = this.imeOptions;
        node.focusRequester = this.focusRequester;
        this.manager.callback = new NodeCallback(node, (byte) 4);
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CoreTextFieldSemanticsModifier) {
                CoreTextFieldSemanticsModifier other = (CoreTextFieldSemanticsModifier) obj;
                // state and manager compare by identity, imeOptions and focusRequester through a
                // null-tolerant check, and the rest through equals.
                if (this.transformedText.equals(other.transformedText) && this.value.equals(other.value) && this.state == other.state && this.enabled == other.enabled && this.isPassword == other.isPassword && this.offsetMapping.equals(other.offsetMapping) && this.manager == other.manager && Intrinsics.areEqual(this.imeOptions, other.imeOptions) && Intrinsics.areEqual(this.focusRequester, other.focusRequester)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final void f(NodeLink nodeLink) {
        TextFieldSemanticsNode node = (TextFieldSemanticsNode) nodeLink;
        // The old values are saved before being overwritten, so the change test below can compare
        // against them.
        boolean previousEnabled = node.enabled;
        boolean previousPassword = node.isPassword;
        ImeSettings previousImeOptions = node.imeOptions;
        TextSelectionManager previousManager = node.manager;
        node.transformedText = this.transformedText;
        TextFieldContent content = this.value;
        node.value = content;
        node.state = this.state;
        node.enabled = this.enabled;
        node.isPassword = this.isPassword;
        node.offsetMapping = this.offsetMapping;
        TextSelectionManager currentManager = this.manager;
        node.manager = currentManager;
        node.imeOptions = this.imeOptions;
        node.focusRequester = this.focusRequester;
        // Semantics are invalidated when enabled, the IME options or the password flag change, and
        // also whenever the new selection is not collapsed, even if nothing else changed.
        if (node.enabled != previousEnabled || node.enabled != previousEnabled || !Intrinsics.areEqual(node.imeOptions, previousImeOptions) || this.isPassword != previousPassword || !TextRanges.isCollapsed(content.selection)) {
            SemanticsUtils.invalidateSemantics(node);
        }
        // The callback is rebuilt only for a different manager instance, and here it is tagged 0
        // rather than the 4 used in d.
        if (currentManager != previousManager) {
            currentManager.callback = new NodeCallback(node, (byte) 0);
        }
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31. 1237 is Boolean.hashCode(false),
        // matching the read-only flag that toString always reports as false.
        return this.focusRequester.hashCode() + ((this.imeOptions.hashCode() + ((this.manager.hashCode() + ((this.offsetMapping.hashCode() + BooleanHashCombiner.combine(BooleanHashCombiner.combine(((this.state.hashCode() + ((this.value.hashCode() + (this.transformedText.hashCode() * 31)) * 31)) * 31 + 1237) * 31, 31, this.enabled), 31, this.isPassword)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CoreTextFieldSemanticsModifier(transformedText=" + this.transformedText + ", value=" + this.value + ", state=" + this.state + ", readOnly=false, enabled=" + this.enabled + ", isPassword=" + this.isPassword + ", offsetMapping=" + this.offsetMapping + ", manager=" + this.manager + ", imeOptions=" + this.imeOptions + ", focusRequester=" + this.focusRequester + ")";
    }
}
