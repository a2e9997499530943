/*
 * Contract between ChannelService and the code behind one command id: ChannelService passes the
 * raw bytes and the callback, and does not catch a protobuf parse failure thrown from handle.
 */
package com.zendezo.module.common.channel;

import com.google.protobuf.InvalidProtocolBufferException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the calls of one command id: reads the protobuf arguments and answers through the
 * callback (bytes, or null when there is nothing to send back).
 */
public interface IChannelHandler {
    void handle(@NotNull byte[] arguments, @NotNull Function1<Object, Unit> callback) throws InvalidProtocolBufferException;
}
