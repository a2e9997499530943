package core.setup;

import android.content.Context;

import androidx.annotation.Keep;
import common.KernelOptions;

/**
 * Setup Configuration
 */
@Keep
public class SetupConfig {

    /**
     * Application context
     */
    public final Context appContext;

    /**
     * Setup Arguments
     */
    public final SetupSession params;

    /**
     * Core ClassLoader
     */
    public final ClassLoader coreLoader;

    /**
     * Host ClassLoader
     */
    public final ClassLoader hostLoader;

    /**
     * Whether you have to force load core.
     */
    public final boolean forceLoad;

    /**
     * Whether you are setting up for sdk.
     */
    public final boolean sdkSetup;

    /**
     * Kernel Options
     */
    public final KernelOptions kernelOptions;

    /**
     * Loading mode
     */
    public final int loadMode;

    /**
     * Whether wifi only
     */
    public final boolean wifiOnly;

    /**
     * Stored unchanged; InitTask passes 0.
     */
    public final int retryCount;

    /**
     * All fields are final, so a config is fixed once built. InitTask builds one with loadMode 2
     * and nulls for params, loaders and options.
     */
    public SetupConfig(final Context appContext, final SetupSession params, final ClassLoader coreLoader, 
        final ClassLoader hostLoader, final boolean forceLoad, final boolean sdkSetup, final KernelOptions kernelOptions, final int loadMode, final boolean wifiOnly, final int retryCount) {
        // Keeps the application context rather than the caller's, so a config never holds an
        // activity. appContext must be non-null.
        this.appContext = appContext.getApplicationContext();
        this.params = params;
        this.coreLoader = coreLoader;
        this.kernelOptions = kernelOptions;
        this.loadMode = loadMode;
        this.forceLoad = forceLoad;
        this.hostLoader = hostLoader;
        this.sdkSetup = sdkSetup;
        this.wifiOnly = wifiOnly;
        this.retryCount = retryCount;
    }
}
