/*
 * One Function1 that runs one of several small actions, chosen by kind, on a target and an
 * argument captured at construction plus the call's own argument. Kinds 0, 1, 2 and 6 close or
 * unregister things and return Unit. Kinds 3 and 7 to 10 look up an item by index and pass it to
 * an i call. Kind 4 and the default branch examine key events and return a Boolean. Kind 5 builds
 * a va1 with a fresh id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class DispatchingCallback implements Function1 {
    public final Object target;
    public final Object argument;
    public final byte kind;

    @Override
    public final Object invoke(Object obj) {
        Object r;
        switch (this.kind) {
            case 0: {
                mp0 state = (mp0) target;
                // The lock is held while e is set and the entries are walked, so the closing pass
                // and the clear at the end form one step for anyone else using state.c.
                synchronized (state.c) {
                    state.e = true;
                    ya1 cleaners = state.d;
                    Object[] cs = cleaners.f;
                    int n = cleaners.h;
                    // Only the first h slots of f are visited; a cell whose get() yields null, or
                    // whose b is null, is skipped.
                    for (int i = 0; i < n; i++) {
                        yo2 cell = (yo2) cs[i];
                        fd1 wo = (fd1) cell.get();
                        if (wo != null) {
                            xr1 connection = wo.b;
                            if (connection != null) {
                                connection.closeConnection();
                                // Clearing b after closing means the null check above skips this
                                // entry if it is reached again.
                                wo.b = null;
                            }
                        }
                    }
                    // The container is emptied after the loop whether or not any connection was
                    // closed.
                    state.d.g();
                }
                // This runs after the lock is released: the observer's b is set to null and f() is
                // called on its a.
                hf2 observer = ((d8) argument).g;
                observer.b.set(null);
                observer.a.f();
                r = Unit.INSTANCE;
            } break;
            case 1: {
                da state = (da) target;
                ea cb = (ea) argument;
                // Removal runs under state.j; removing a callback that is not present changes
                // nothing.
                synchronized (state.j) {
                    state.l.remove(cb);
                }
                r = Unit.INSTANCE;
            } break;
            case 2: {
                fa state = (fa) target;
                ea cb = (ea) argument;
                ((Choreographer) state.g).removeFrameCallback(cb);
                r = Unit.INSTANCE;
            } break;
            case 3: {
                // obj must be a Number that is a valid index into argument; an index out of range
                // makes List.get throw IndexOutOfBoundsException.
                int index = ((Number) obj).intValue();
                rt t = (rt) target;
                Object item = ((List) argument).get(index);
                r = t.i(item);
            } break;
            case 4: {
                // obj must be a yv0, and its a field is the platform KeyEvent tested below.
                KeyEvent event = ((yv0) obj).a;
                boolean consumed;
                // Consumes the event only in Selection mode with the back key and key type 1 (up);
                // argument.d(null) runs only then.
                if(((v01) target).a() == uj0.Selection && event.getKeyCode() == KeyEvent.KEYCODE_BACK && KeyEventTypes.getType(event) == 1) {
                    ((TextFieldSelectionManager) argument).deselect(null);
                    consumed = true;
                } else {
                    consumed = false;
                }
                r = consumed;
            } break;
            case 5: {
                u52 request = (u52) obj;
                long id;
                // The counter is read and incremented under w52.c, so concurrent callers get
                // distinct ids; e.g. if e is 7, this call uses 7 and leaves 8.
                synchronized (w52.c) {
                    id = w52.e++;
                }
                Function1 left = (Function1) target;
                Function1 right = (Function1) argument;
                r = new va1(id, request, left, right);
            } break;
            case 6: {
                pb0 state = (pb0) target;
                Object lock = state.b;
                nl cb = (nl) argument;
                // The removal happens under state.b; ArrayList.remove(Object) returns false and
                // leaves the list unchanged when cb is absent.
                synchronized (lock) {
                    ((ArrayList) state.c_2).remove(cb);
                }
                r = Unit.INSTANCE;
            } break;
            case 7: {
                int index = ((Number) obj).intValue();
                ji0 state = (ji0) target;
                Object item = ((List) argument).get(index);
                // Same lookup as kind 3, but the item goes to state.g.i instead of the target
                // itself.
                r = state.g.i(item);
            } break;
            case 8: {
                int index = ((Number) obj).intValue();
                qh1 obs = (qh1) target;
                Object item = ((List) argument).get(index);
                r = obs.i(item);
            } break;
            case 9: {
                int index = ((Number) obj).intValue();
                qh1 obs = (qh1) target;
                // Kinds 9 and 10 run identical code; argument must be an ArrayList here, not just
                // any List.
                Object item = ((ArrayList) argument).get(index);
                r = obs.i(item);
            } break;
            case 10: {
                int index = ((Number) obj).intValue();
                qh1 obs = (qh1) target;
                Object item = ((ArrayList) argument).get(index);
                r = obs.i(item);
            } break;
            default: {
                KeyEvent event = ((yv0) obj).a;
                he0 pad = (he0) target;
                // handled stays false for any event that fails the checks below or carries another
                // key code.
                boolean handled = false;
                InputDevice dev = event.getDevice();
                // A null device is never handled; a virtual device qualifies only with source
                // SOURCE_HDMI, and SOURCE_KEYBOARD is excluded.
                if (dev != null && dev.supportsSource(InputDevice.SOURCE_DPAD) && (!dev.isVirtual() || event.getSource() == InputDevice.SOURCE_HDMI) && KeyEventTypes.getType(event) == 2 && event.getSource() != InputDevice.SOURCE_KEYBOARD) {
                    // D-pad up, down, left and right go to g(5), g(6), g(3) and g(4), and the
                    // call's result becomes handled.
                    if (KeyEvents.matchesKeyCode(KeyEvent.KEYCODE_DPAD_UP, event)) {
                        handled = ((ke0)pad).g(5, true);
                    } else if (KeyEvents.matchesKeyCode(KeyEvent.KEYCODE_DPAD_DOWN, event)) {
                        handled = ((ke0)pad).g(6, true);
                    } else if (KeyEvents.matchesKeyCode(KeyEvent.KEYCODE_DPAD_LEFT, event)) {
                        handled = ((ke0)pad).g(3, true);
                    } else if (KeyEvents.matchesKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT, event)) {
                        handled = ((ke0)pad).g(4, true);
                    } else if (KeyEvents.matchesKeyCode(KeyEvent.KEYCODE_DPAD_CENTER, event)) {
                        m62 cb2 = ((v01) argument).c;
                        if (cb2 != null) {
                            ((c20) cb2).b();
                        }
                        // D-pad centre counts as handled even when c is null.
                        handled = true;
                    }
                }
                r = handled;
            } break;
        }
        return r;
    }

    /**
     * kind selects the branch in invoke; every value other than 0 to 10 reaches the key-event
     * default, so target and argument must match the casts of the kind given.
     */
    public DispatchingCallback(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
