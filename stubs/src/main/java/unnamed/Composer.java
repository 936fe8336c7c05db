// Stand-in for Compose runtime's Composer under the long member names the lowered screens call; rh0 is the one implementation, handing on to the real Composer.
package unnamed;

public interface Composer {
    Composer startRestartGroup(int key);

    RecomposeScope endRestartGroup();

    void startReplaceGroup(int key);

    void startReplaceableGroup(int key);

    void endReplaceableGroup();

    void end(boolean node);

    void endGroup(boolean node);

    boolean N(int flags, boolean changed);

    boolean shouldExecute(int flags, boolean changed);

    void Q();

    void skipToGroupEnd();

    void skipCurrentGroup();

    void startDefaults();

    void endDefaults();

    boolean getDefaultsInvalid();

    Object rememberedValue();

    void updateRememberedValue(Object value);

    void recordValue(Object value);

    boolean changed(Object value);

    boolean changed(boolean value);

    boolean changed(int value);

    boolean changed(long value);

    boolean changed(float value);

    boolean changedFlag(boolean value);

    boolean changedInstance(Object value);

    Object consume(Object local);

    tj1 currentLocals();

    tj1 currentLocalMap();

    tj1 getCurrentCompositionLocalMap();

    void startReusableNode();

    void startNode();

    void createNode(Object factory);

    void useNode();
}
