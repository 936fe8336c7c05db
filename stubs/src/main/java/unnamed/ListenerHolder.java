// Stand-in for androidx.customview.poolingcontainer's PoolingContainerListenerHolder: compile-only, no view pool here releases compositions.
package unnamed;

public final class ListenerHolder {}
