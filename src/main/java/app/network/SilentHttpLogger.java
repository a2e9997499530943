/*
 * Sink handed to HttpLoggingInterceptor by HttpClientFactory; each line is only null-checked and
 * then dropped.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

// Discards all HTTP log output
public final class SilentHttpLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {

    public static final SilentHttpLogger instance = new SilentHttpLogger();

    @Override
    public void log(@org.jetbrains.annotations.NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
    }
}
