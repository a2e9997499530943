/*
 * Builds OkHttp clients with 30 s connect and 60 s read/write timeouts, the network fallback
 * interceptor and, optionally, a body-level logging interceptor.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

/**
 * HTTP客户端工厂
 */
public final class HttpClientFactory {
    
    public static final HttpClientFactory instance = new HttpClientFactory();
    
    public static final long CONNECT_TIMEOUT_MS = 30000L;
    public static final long LONG_TIMEOUT_MS = 60000L;
    
    @org.jetbrains.annotations.NotNull
    public OkHttpClient createClient(boolean enableLogging) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        
        builder.connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        builder.writeTimeout(LONG_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        builder.readTimeout(LONG_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        // Added first, so it is the outer application interceptor. The logging interceptor below
        // runs inside its proceed call and sees the real response, not the substitute error reply.
        builder.addInterceptor(new NetworkFallbackInterceptor());
        
        if (enableLogging) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(SilentHttpLogger.instance);
            // BODY level still reads request and response bodies, but its lines go to
            // SilentHttpLogger, which prints nothing.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        
        return builder.build();
    }
}
