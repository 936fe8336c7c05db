// Stand-in for Compose UI/foundation/material3 internals the element, semantics and token library files name: compile-only, the View-backed UI builds no node chain, so nothing here runs.
package unnamed;

/** ModifierNodeElement as ParamsElement and ShadowGraphicsLayerElement name its create/update. */
abstract class ModifierElement {
    public abstract NodeLink create();

    public abstract void update(NodeLink node);
}

/** ModifierNodeElement as SemanticsElement names its create/update. */
abstract class ModifierNodeElement {
    public abstract NodeLink createNode();

    public abstract void updateNode(NodeLink node);
}

interface Source {
}

interface Spec {
}

interface Mode {
}

final class ParamsNode extends NodeLink {
    Source source;
    Spec spec;
    Mode mode;
}

interface SemanticsKey {
}

final class SemanticsNode extends NodeLink {
    SemanticsKey key;
    boolean merging;
}

/** BlockGraphicsLayerModifier and its shadow block. */
final class ShadowModifier {
    /**
     * Both arguments are dropped, so no shadow block is kept, unlike Compose's
     * BlockGraphicsLayerModifier.
     */
    ShadowModifier(ShadowGraphicsLayerElement element, byte kind) {
    }
}

final class ShadowNode extends NodeLink {
    final ShadowNode owner = this;
    boolean attached;
    ShadowModifier modifier;

    ShadowNode(ShadowModifier modifier) {
        this.modifier = modifier;
    }
}

abstract class NodeLayerHost {
    NodeCoordinator coordinator;
}

abstract class NodeCoordinator {
    abstract void updateLayer(ShadowModifier block, boolean forceUpdate);
}

final class Dp {
    static boolean equalDp(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    static String formatDp(float value) {
        return value + ".dp";
    }
}

final class ColorValues {
    /**
     * Prints the raw packed long, unlike Compose's Color.toString, which prints the channels and
     * colour space.
     */
    static String formatColor(long color) {
        return "Color(" + color + ")";
    }
}

final class LongEquality {
    static boolean equal(long a, long b) {
        return a == b;
    }
}

/** SemanticsModifierNode and its receiver, properties and actions as ScrollNode sets them. */
interface SemanticsModifier {
    void applySemantics(SemanticsPropertyReceiver receiver);

    boolean usesMergedDescendants();
}

interface SemanticsPropertyReceiver {
    void set(Object key, Object value);
}

final class SemanticsPropertyUtils {
    static void checkReceiver(SemanticsPropertyReceiver receiver) {
    }
}

final class SemanticsProperties {
    /**
     * Every key here and each action below is null, unlike Compose's real semantics keys and
     * actions.
     */
    static final Object ScrollBy = null, VerticalScrollAxisRange = null, HorizontalScrollAxisRange = null, ItemCount = null;
}

final class SemanticsActions {
    static final Object ScrollToEnd = null, ScrollToIndex = null;
}

final class LabeledAction {
    LabeledAction(String label, Object action) {
    }
}

final class IntHolder {
    IntHolder(int value, int kind) {
    }
}

final class CallbackWrapper {
    CallbackWrapper(Object action, byte kind) {
    }
}

interface ScrollState {
}

final class ScrollActionCallback {
    ScrollActionCallback(ScrollNode node, byte kind) {
    }
}

final class ScrollValueCallback implements ScrollValue {
    ScrollValueCallback(ScrollNode node, byte kind) {
    }

    public Object get() {
        throw new UnsupportedOperationException();
    }
}

/** material3's ColorSchemeKeyTokens and TypographyKeyTokens as the filter-chip tokens name them. */
enum ColorRole {
    OnSurface, SecondaryContainer, OutlineVariant, OnSecondaryContainer, OnSurfaceVariant, Primary
}

enum TypographyToken {
    LabelLarge
}

/** runtime-saveable's rememberSaveable pieces as SaveableStateUtils names them (its init lambda, Saver, registry, holder and effect). */
interface Task {
    Object create();
}

abstract class Saver {
    Object restorer;
}

final class DefaultSaver {
    static final Saver INSTANCE = null;
}

interface RestoreRegistry {
    Object consumeValue(String key);
}

final class SaveableRegistryLocal {
    static final Object INSTANCE = null;
}

final class SaveableHolder {
    Object[] savedInputs;
    Object savedValue;

    SaveableHolder(Saver saver, RestoreRegistry registry, String key, Object value, Object[] inputs) {
    }
}

final class RememberEffect implements Task {
    RememberEffect(SaveableHolder holder, Saver saver, RestoreRegistry registry, String key, Object value, Object[] inputs, byte kind) {
    }

    public Object create() {
        throw new UnsupportedOperationException();
    }
}

final class Effects {
    static void runEffect(Task effect, Composer composer) {
    }
}

/** foundation's selection manager pieces as SelectionUpdater names them (state, layouts, handles, haptics). */
interface MutableValue {
    void setValue(Object value);
}

abstract class SelectionStateHolder {
    MutableValue rangeFlow;
    androidx.compose.runtime.MutableState enabledFlow, startHandleFlow, endHandleFlow, cursorHandleFlow;
    SelectionLayout layout;
    TextLayoutHolder activeLayoutHolder;

    abstract SelectionRecord currentRecord();

    abstract SelectionMode mode();

    abstract boolean isActive();
}

final class SelectionRecord {
    SelectionLayout startLayout, endLayout;
    SelectionAnchor anchor;
}

interface SelectionAnchor {
}

interface HapticFeedback {
}

interface SelectionLayout {
    boolean isAttached();

    Bounds boundsTo(SelectionLayout other, boolean includeMotion);
}

interface TextLayout {
    void showHandles();

    void hideHandles();
}

final class SelectionValue {
    long range;
}

abstract class TextLayoutHolder {
    TextLayoutOwner owner;
    SelectionDispatcher dispatcher;
}

final class TextLayoutOwner {
    java.util.concurrent.atomic.AtomicReference valueFlow;
}

interface SelectionDispatcher {
    void dispatch(SelectionValue value, HapticFeedback haptics, SelectionAnchor anchor, Object layoutCoordinates, Bounds bounds, Bounds to);
}

final class SelectionUtils {
    static boolean isHandleVisible(TextLayout layout, boolean start) {
        throw new UnsupportedOperationException();
    }
}

final class SelectionHelper {
    static void update(SelectionStateHolder holder, SelectionValue value, HapticFeedback haptics) {
    }
}

final class BoundsUtil {
    static Bounds boundsOf(SelectionLayout layout) {
        throw new UnsupportedOperationException();
    }
}

/** material3's Switch thumb state and animation pieces as SwitchCollector names them. */
abstract class SwitchState {
    androidx.compose.runtime.MutableState state;

    abstract boolean isOn();

    abstract ToggleTarget pendingTarget();
}

interface ToggleEvent {
    boolean isChecked();
}

interface ToggleTarget {
}

interface SwitchOffset {
}

interface SwitchDispatcher {
}

interface MotionTransition {
}

interface SwitchCallback {
    void onChanged(Object value);
}

final class SwitchTransitions {
    /**
     * Both bodies are empty, so the thumb never moves, unlike material3's Switch.
     */
    static void animateToggle(MotionTransition transition, SwitchState state, SwitchOffset offset, SwitchDispatcher dispatcher, MotionSpec spec) {
    }

    static void snapToggle(SwitchState state) {
    }
}

final class ToggleSideEffect implements kotlin.jvm.functions.Function2 {
    ToggleSideEffect(ObserverList context, SwitchOffset offset, SwitchState state, ToggleTarget target, MotionSpec spec, Object completion, byte kind) {
    }

    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
