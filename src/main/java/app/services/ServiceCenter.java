/*
 * Keeps the application context in a static field and hands service registration and lookup to
 * ServiceManager.INSTANCE. init stores the context and registers the whole mapping from API
 * interfaces to implementation classes. That registration must happen before getService can find a
 * service. destroy only releases the logger.
 */
package app.services;

import android.app.Application;
import android.content.Context;

import com.zendezo.base.util.servicemanager.AbstractBaseService;

import java.util.Map;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import app.log.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 服务中心
 *
 */
public final class ServiceCenter {
    public static final String TAG="ServiceCenter";

    @Nullable
    public static Context context;

    public static final ServiceCenter INSTANCE = new ServiceCenter();

    @Nullable
    public final Context getContext() {
        return context;
    }

    public final void destroy() {
        Logger.release();
    }


    @JvmStatic
    public static final void init(
            @Nullable Application context,
            @NotNull Map<Class<? extends ServiceApi>, ? extends Class<? extends AbstractBaseService>> serviceMapping
    ) {
        // A null mapping fails here, before anything is logged or stored.
        Intrinsics.checkParameterIsNotNull(serviceMapping, "serviceMapping");
        Logger.info(ServiceCenter.TAG,"--------------------------------ServiceCenter init--------------------------------");
        // This writes the static field through the instance, so getContext and direct readers of
        // ServiceCenter.context see the same value.
        INSTANCE.context = context;
        ServiceManager.INSTANCE.registerAll(serviceMapping);
    }

    @JvmStatic
    @Nullable
    public static final <T extends ServiceApi> T getService(@NotNull Class<T> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "cls");
        // The lookup result comes straight from ServiceManager and may be null.
        return ServiceManager.INSTANCE.getService(cls);
    }
}
