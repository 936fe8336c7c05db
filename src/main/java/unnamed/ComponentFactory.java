/*
 * Factory whose behaviour is chosen by the id byte. apply returns its argument cast to byte[],
 * which throws ClassCastException for any other non-null type. create builds RegistrarSet for id
 * 0, ChatController for id 1, and a ChatService ComponentRegistrar for id 2. Any other id builds
 * an ApplicationContextProvider from the container's Context.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactory implements Mapper, ComponentProvider {
    public final byte id;

    public ComponentFactory(byte id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (id) {
            case 0:
                return new RegistrarSet(componentContainer.setOf(ComponentRegistrar.class));
            case 1:
                return new ChatController(componentContainer.getAll(ApiEvents.class), (SessionStore) componentContainer.get(SessionStore.class), (PreferenceStore) componentContainer.get(PreferenceStore.class), (NetworkMonitor) componentContainer.get(NetworkMonitor.class), (AnalyticsTracker) componentContainer.get(AnalyticsTracker.class), (CacheStore) componentContainer.get(CacheStore.class), (Clock) componentContainer.get(Clock.class));
            case 2:
                Class cls = ChatService.class;
                return new ComponentRegistrar(cls, componentContainer.getAll(ChatInterceptor.class));
            default:
                return new ApplicationContextProvider((Context) componentContainer.get(Context.class));
        }
    }
}
