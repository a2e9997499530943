package app.services;

import android.app.Application;

import com.zendezo.base.util.servicemanager.AbstractBaseService;
import com.zendezo.module.biz.config.ConfigService;
import com.zendezo.module.biz.config.IConfigService;
import com.zendezo.module.common.http.HttpService;
import com.zendezo.module.common.http.IHttpService;
import com.zendezo.module.common.statistics.IStatisticsService;
import com.zendezo.module.common.statistics.StatisticsService;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import app.core.AppContextHolder;

/** Starts the services as the app does. */
public final class TestServices {
    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setAppContext(app);
        HashMap<Class<? extends ServiceApi>, Class<? extends AbstractBaseService>> mapping = new HashMap<>();
        HashMapExtKt.set(mapping, IHttpService.class, HttpService.class);
        HashMapExtKt.set(mapping, IConfigService.class, ConfigService.class);
        HashMapExtKt.set(mapping, IStatisticsService.class, StatisticsService.class);
        ServiceCenter.init(app, mapping);
        return app;
    }
}
