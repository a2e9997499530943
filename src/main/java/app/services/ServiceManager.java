package app.services;

import com.zendezo.base.util.servicemanager.AbstractBaseService;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps interface -> implementation classes and creates one instance per implementation on first
 * request.
 */
public final class ServiceManager {
    public static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<Class<?>, Class<? extends AbstractBaseService>> mapping = new HashMap<>();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    private ServiceManager() {
    }

    public synchronized void registerAll(Map<Class<? extends ServiceApi>, ? extends Class<? extends AbstractBaseService>> serviceMapping) {
        mapping.putAll(serviceMapping);
    }

    public synchronized <T extends ServiceApi> T getService(Class<T> cls) {
        Class<? extends AbstractBaseService> impl = mapping.get(cls);
        if (impl == null) {
            return null;
        }
        Object service = instances.get(impl);
        if (service == null) {
            try {
                service = impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + impl.getName(), e);
            }
            instances.put(impl, service);
        }
        return cls.cast(service);
    }
}
