// Stand-in for the Flutter engine's DartExecutor, the in-process messenger of the host: what Dart
// sends is routed to the handler registered for its channel, and what the plugins send to Dart is
// recorded per channel.
package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public final class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private final Map<String, List<Object>> sentToDart = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /**
     * Nothing reaches Dart, unlike Flutter's DartExecutor: the message is only recorded, and the
     * callback gets null at once instead of Dart's reply.
     */
    @Override
    public synchronized void send(String channel, Object message, BinaryReply callback) {
        sentToDart.computeIfAbsent(channel, key -> new ArrayList<>()).add(message);
        if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** What Dart does: delivers a message to the channel's handler; no handler replies null. */
    public void handleMessageFromDart(String channel, Object message, BinaryReply reply) {
        BinaryMessageHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    /** The messages the plugins have sent to Dart on the channel, oldest first. */
    public synchronized List<Object> getSentToDart(String channel) {
        return new ArrayList<>(sentToDart.getOrDefault(channel, new ArrayList<>()));
    }
}
