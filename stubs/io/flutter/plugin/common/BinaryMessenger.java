// Stand-in for the Flutter embedding's BinaryMessenger (the host is not rebuilt here): messages
// are plain Java objects instead of codec-encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sends a message to Dart on the channel; the reply, if any, goes to the callback. */
    void send(String channel, Object message, BinaryReply callback);

    /** Registers the handler for messages Dart sends on the channel (null removes it). */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
