// Stand-in for the Flutter embedding's EventChannel: Dart's "listen" and "cancel" calls reach the
// stream handler; events and error events go to Dart through the messenger while their sink is
// live, from its "listen" until "cancel" or a new "listen"; what a sink sends after that is dropped.
package io.flutter.plugin.common;

import java.util.concurrent.atomic.AtomicReference;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final AtomicReference<EventSink> activeSink = new AtomicReference<>();

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = (MethodCall) message;
            if ("listen".equals(call.method)) {
                EventSink sink = new EventSink() {
                    @Override
                    public void success(Object event) {
                        sendIfLive(this, event);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        sendIfLive(this, new FlutterException(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void endOfStream() {
                        sendIfLive(this, null);
                    }
                };
                // A new listen while a sink is live drops the old sink without calling onCancel,
                // unlike Flutter's EventChannel, which cancels it first.
                activeSink.set(sink);
                handler.onListen(call.arguments, sink);
            } else if ("cancel".equals(call.method)) {
                activeSink.set(null);
                handler.onCancel(call.arguments);
            }
            reply.reply(null);
        });
    }

    private void sendIfLive(EventSink sink, Object message) {
        if (activeSink.get() == sink) {
            messenger.send(name, message, null);
        }
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
