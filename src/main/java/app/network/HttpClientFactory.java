package app.network;

import java.util.concurrent.TimeUnit;

import kk.a;

import uj.z_2;

/**
 * HTTP客户端工厂
 */
public final class HttpClientFactory {
    
    public static final HttpClientFactory instance = new HttpClientFactory();
    
    public static final long CONNECT_TIMEOUT_MS = 30000L;
    public static final long LONG_TIMEOUT_MS = 60000L;
    
    @bl.d_2
    public z_2 createClient(boolean enableLogging) {
        z_2.a builder = new z_2.a();
        
        builder.b(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        builder.e(LONG_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        builder.d(LONG_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        // Added before the logging interceptor, so it runs first on every request.
        builder.a(new NetworkFallbackInterceptor());
        
        if (enableLogging) {
            a loggingInterceptor = new a(SilentHttpLogger.instance);
            // The level is BODY, but the output goes to a logger that discards it.
            loggingInterceptor.a(a.a_2.BODY);
            builder.a(loggingInterceptor);
        }
        
        return builder.a();
    }
}
