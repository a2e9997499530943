/*
 * Declares a service that registers IChannelHandler instances under integer command ids, singly or
 * from a map, and invokes a named method on raw bytes, passing the result to a callback;
 * invokeMethod is declared to throw InvalidProtocolBufferException.
 */
package com.zendezo.module.common.channel;

import com.zendezo.base.util.servicemanager.IBaseService;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface IChannelService extends IBaseService {

    /**
     * 添加自定义处理器
     */
    void addHandler(int cmdId, @NotNull IChannelHandler handler);

    /**
     * 添加自定义处理器
     */
    void addHandlers(@NotNull Map<Integer, ? extends IChannelHandler> handlers);

    /**
     * @param method   方法
     * @param data     数据
     * @param callback 回调
     */
    void invokeMethod(@NotNull String method, @NotNull byte[] data,
                      @NotNull Function1<Object, Unit> callback) throws InvalidProtocolBufferException;

}
