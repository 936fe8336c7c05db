// Stand-in for Compose runtime's Composer under the lowered screens' names (rh0's one-letter members; Composer, UiComposer, ComposerHandle): one wrapper per real Composer, handing each call on to it.
package unnamed;

import android.content.Context;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class rh0 extends ComposerHandle {
    private static final WeakHashMap<androidx.compose.runtime.Composer, rh0> WRAPPERS = new WeakHashMap<>();

    public final androidx.compose.runtime.Composer c;
    /** inserting, as of the last node or group call. */
    public boolean S;
    /** compoundKeyHash, as of the last group call. */
    public long T;
    /** applyCoroutineContext. */
    public final CoroutineContext R;
    private Context context;

    private rh0(androidx.compose.runtime.Composer c) {
        this.c = c;
        this.R = c.getApplyCoroutineContext();
    }

    /** The one wrapper of a real composer (a wrapper is given back as it is). */
    public static rh0 of(Object composer) {
        if (composer instanceof rh0) {
            return (rh0) composer;
        }
        androidx.compose.runtime.Composer real = (androidx.compose.runtime.Composer) composer;
        rh0 wrapper = WRAPPERS.get(real);
        if (wrapper == null) {
            wrapper = new rh0(real);
            WRAPPERS.put(real, wrapper);
        }
        wrapper.sync();
        return wrapper;
    }

    private rh0 sync() {
        S = c.getInserting();
        T = c.getCompoundKeyHash();
        inserting = S;
        compoundKeyHash = T;
        return this;
    }

    // Groups

    public rh0 W(int key) {
        c.startRestartGroup(key);
        return sync();
    }

    @Override
    public rh0 startRestartGroup(int key) {
        return W(key);
    }

    /** endRestartGroup: the scope's body field, once set, is what the runtime calls to recompose. */
    public RecomposeScopeImpl r() {
        ScopeUpdateScope real = c.endRestartGroup();
        sync();
        if (real == null) {
            return null;
        }
        RecomposeScopeImpl scope = new RecomposeScopeImpl();
        real.updateScope((composer, changed) -> {
            Function2 body = scope.body();
            if (body != null) {
                body.invoke(of(composer), changed);
            }
            return Unit.INSTANCE;
        });
        return scope;
    }

    @Override
    public RecomposeScopeImpl endRestartGroup() {
        return r();
    }

    public void V(int key) {
        c.startReplaceGroup(key);
        sync();
    }

    @Override
    public void startReplaceGroup(int key) {
        V(key);
    }

    @Override
    public void startReplaceableGroup(int key) {
        V(key);
    }

    @Override
    public void endReplaceableGroup() {
        p(false);
    }

    /** end(false) closes a replace group, end(true) a node. */
    public void p(boolean node) {
        if (node) {
            c.endNode();
        } else {
            c.endReplaceGroup();
        }
        sync();
    }

    @Override
    public void end(boolean node) {
        p(node);
    }

    public void endReplaceGroup() {
        p(false);
    }

    public void endNode() {
        p(true);
    }

    @Override
    public void endGroup(boolean node) {
        p(node);
    }

    public boolean N(int flags, boolean changed) {
        return c.shouldExecute(changed, flags);
    }

    @Override
    public boolean shouldExecute(int flags, boolean changed) {
        return N(flags, changed);
    }

    public void Q() {
        c.skipToGroupEnd();
    }

    @Override
    public void skipToGroupEnd() {
        Q();
    }

    /** The lowered screens call it where a restart group's body is skipped, which is skipToGroupEnd. */
    @Override
    public void skipCurrentGroup() {
        Q();
    }

    // Defaults

    public void S() {
        c.startDefaults();
    }

    @Override
    public void startDefaults() {
        S();
    }

    public void q() {
        c.endDefaults();
    }

    @Override
    public void endDefaults() {
        q();
    }

    public boolean x() {
        return c.getDefaultsInvalid();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return x();
    }

    // Slots

    public Object K() {
        Object value = c.rememberedValue();
        // In this stub an unfilled slot reads as y54.INSTANCE, whereas the real
        // Composer.rememberedValue returns Composer.Empty.
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? y54.INSTANCE : value;
    }

    @Override
    public Object rememberedValue() {
        return K();
    }

    public void f0(Object value) {
        c.updateRememberedValue(value);
    }

    @Override
    public void updateRememberedValue(Object value) {
        f0(value);
    }

    @Override
    public void recordValue(Object value) {
        f0(value);
    }

    public boolean f(Object value) {
        return c.changed(value);
    }

    public boolean g(boolean value) {
        return c.changed(value);
    }

    public boolean c(float value) {
        return c.changed(value);
    }

    public boolean d(int value) {
        return c.changed(value);
    }

    public boolean h(Object value) {
        return c.changedInstance(value);
    }

    @Override
    public boolean changed(Object value) {
        return c.changed(value);
    }

    @Override
    public boolean changed(boolean value) {
        return c.changed(value);
    }

    @Override
    public boolean changed(int value) {
        return c.changed(value);
    }

    @Override
    public boolean changed(long value) {
        return c.changed(value);
    }

    @Override
    public boolean changed(float value) {
        return c.changed(value);
    }

    @Override
    public boolean changedFlag(boolean value) {
        return c.changed(value);
    }

    @Override
    public boolean changedInstance(Object value) {
        return h(value);
    }

    // Composition locals

    /** consume: a real CompositionLocal, or a screen's name for one (p70) that holds it. */
    public Object j(Object local) {
        return c.consume(local instanceof p70 ? ((p70) local).local : (CompositionLocal) local);
    }

    @Override
    public Object consume(Object local) {
        return j(local);
    }

    public tj1 l() {
        return new tj1(c.getCurrentCompositionLocalMap());
    }

    @Override
    public tj1 currentLocals() {
        return l();
    }

    @Override
    public tj1 currentLocalMap() {
        return l();
    }

    @Override
    public tj1 getCurrentCompositionLocalMap() {
        return l();
    }

    // Nodes: the screens' inlined layouts (Column, Row, Box) are LinearLayouts.

    public void Y() {
        c.startReusableNode();
        sync();
    }

    @Override
    public void startReusableNode() {
        Y();
    }

    @Override
    public void startNode() {
        c.startNode();
        sync();
    }

    public void k(Object factory) {
        if (context == null) {
            context = c.consume(ViewComposables.LocalContext);
        }
        Context nodeContext = context;
        // This stub ignores the factory argument: every node is a vertical LinearLayout built from
        // the LocalContext that the first createNode call reads and caches. The real
        // Composer.createNode instead calls the factory it is given.
        c.createNode(() -> ViewComposables.vertical(nodeContext));
    }

    @Override
    public void createNode(Object factory) {
        k(factory);
    }

    public void i0() {
        c.useNode();
    }

    @Override
    public void useNode() {
        i0();
    }
}
