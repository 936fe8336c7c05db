// Stand-in for Compose runtime's Composer under the long member names the lowered screens call (inserting and compoundKeyHash read as fields, so a class); rh0 is the one implementation, handing on to the real Composer.
package unnamed;

public abstract class Composer {
    /** inserting, as of the last node or group call. */
    public boolean inserting;
    /** compoundKeyHash, as of the last group call. */
    public long compoundKeyHash;

    public abstract Composer startRestartGroup(int key);

    public abstract RecomposeScope endRestartGroup();

    public abstract void startReplaceGroup(int key);

    public abstract void startReplaceableGroup(int key);

    public abstract void endReplaceableGroup();

    public void endReplaceableGroup(boolean node) {
        endReplaceableGroup();
    }

    public abstract void end(boolean node);

    public abstract void endGroup(boolean node);

    public abstract boolean N(int flags, boolean changed);

    public abstract boolean shouldExecute(int flags, boolean changed);

    public abstract void Q();

    public abstract void skipToGroupEnd();

    public abstract void skipCurrentGroup();

    public abstract void startDefaults();

    public abstract void endDefaults();

    public abstract boolean getDefaultsInvalid();

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    public abstract void recordValue(Object value);

    public abstract boolean changed(Object value);

    public abstract boolean changed(boolean value);

    public abstract boolean changed(int value);

    public abstract boolean changed(long value);

    public abstract boolean changed(float value);

    public abstract boolean changedFlag(boolean value);

    public abstract boolean changedInstance(Object value);

    public abstract Object consume(Object local);

    public abstract tj1 currentLocals();

    public abstract tj1 currentLocalMap();

    public abstract tj1 getCurrentCompositionLocalMap();

    public abstract void startReusableNode();

    public abstract void startNode();

    public abstract void createNode(Object factory);

    public abstract void useNode();
}
