package app.core;

import android.app.Application;

import com.zendezo.base.util.servicemanager.AbstractBaseService;
import com.zendezo.module.biz.config.ConfigService;
import com.zendezo.module.biz.config.IConfigService;
import com.zendezo.module.common.channel.ChannelService;
import com.zendezo.module.common.channel.IChannelService;
import com.zendezo.module.common.http.HttpService;
import com.zendezo.module.common.http.IHttpService;
import com.zendezo.module.common.statistics.IStatisticsService;
import com.zendezo.module.common.statistics.StatisticsService;

import java.util.HashMap;

import app.log.Logger;
import app.services.HashMapExtKt;
import app.services.ServiceApi;
import app.services.ServiceCenter;
import storage.AppDirs;

/**
 * The start of the process: the application context, the loggers, every service, then channel,
 * flavor and the share platforms.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.INSTANCE.setAppContext(this);
        Logger.initLoggers(AppDirs.getLogPath());
        HashMap<Class<? extends ServiceApi>, Class<? extends AbstractBaseService>> services = new HashMap<>();
        HashMapExtKt.set(services, IHttpService.class, HttpService.class);
        HashMapExtKt.set(services, IConfigService.class, ConfigService.class);
        HashMapExtKt.set(services, IStatisticsService.class, StatisticsService.class);
        HashMapExtKt.set(services, IChannelService.class, ChannelService.class);
        ServiceCenter.init(this, services);
        AppInitializer.INSTANCE.readFlavor();
        AppInitializer.INSTANCE.readChannel();
        AppInitializer.INSTANCE.initialize();
    }
}
