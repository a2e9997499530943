/*
 * Routes byte-array channel calls to handlers registered by integer command id, stored under the
 * id's decimal string so an incoming method name looks them up directly. A ConcurrentHashMap lets
 * handlers be added while calls are dispatched.
 */
package com.zendezo.module.common.channel;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zendezo.base.util.servicemanager.AbstractBaseService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * The byte channel: handlers are kept by command id, and a call's method is the id, in decimal,
 * of the handler that takes it.
 */
public final class ChannelService extends AbstractBaseService implements IChannelService {
    private final Map<String, IChannelHandler> handlers = new ConcurrentHashMap<>();

    @Override
    public void addHandler(int cmdId, @NotNull IChannelHandler handler) {
        // A later handler for the same id replaces the earlier one; id 1001 is kept as "1001", and
        // only method "1001" reaches it.
        handlers.put(String.valueOf(cmdId), handler);
    }

    @Override
    public void addHandlers(@NotNull Map<Integer, ? extends IChannelHandler> handlers) {
        for (Map.Entry<Integer, ? extends IChannelHandler> entry : handlers.entrySet()) {
            addHandler(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Hands the bytes and the callback to the method's handler; a method no handler takes is
     * answered with null.
     */
    @Override
    public void invokeMethod(@NotNull String method, @NotNull byte[] data,
                             @NotNull Function1<Object, Unit> callback) throws InvalidProtocolBufferException {
        IChannelHandler handler = handlers.get(method);
        if (handler == null) {
            callback.invoke(null);
            return;
        }
        // A handler's exceptions, such as a failed protobuf parse, propagate to the caller without
        // the callback being invoked here.
        handler.handle(data, callback);
    }
}
