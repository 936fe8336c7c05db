/*
 * Creates one of three services, chosen by type, from a ComponentContainer, and also serves as a
 * Mapper that casts its input to byte[].
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements Mapper, ServiceProvider {
    public final byte type;

    public ServiceFactory(byte type) {
        this.type = type;
    }

    @Override
    public final Object createService(ComponentContainer container) {
        // Type 0 builds a ContextualService from the container's Context and ConfigStore and hands
        // an InitTask for it to BackgroundExecutor before returning it; type 1 builds a
        // ModelAdapter, and any other value gives a new DoubleHolder.
        switch (this.type) {
            case 0:
                final ContextualService service = new ContextualService((Context) container.get(Context.class), (ConfigStore) container.get(ConfigStore.class));
                BackgroundExecutor.INSTANCE.execute(new InitTask(service, (byte) 8));
                return service;
            case 1:
                return new ModelAdapter((ProviderRegistry) container.get(ProviderRegistry.class));
            default:
                return new DoubleHolder();
        }
    }

    @Override
    public final Object apply(Object value) {
        // Throws ClassCastException for any non-null value that is not a byte[].
        return (byte[]) value;
    }
}
