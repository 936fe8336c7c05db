// Stand-in for the effect scope of lifecycle-runtime-compose's LifecycleStartEffect.
package unnamed;

public interface EventFilter {
}
