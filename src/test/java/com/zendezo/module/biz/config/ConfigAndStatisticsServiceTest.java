package com.zendezo.module.biz.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dc.main.proto.PbSysConfigOuterClass;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.zendezo.module.common.statistics.IStatisticsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.AppInitializer;
import app.core.R;
import app.services.ServiceCenter;

@RunWith(RobolectricTestRunner.class)
public class ConfigAndStatisticsServiceTest {
    @Test
    public void initializeRegistersTheConfiguredShareIdsAndKeys() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.INSTANCE.initialize();
        assertEquals(app.getString(R.string.wechat_appid), PlatformConfig.get("weixin.id"));
        assertEquals(app.getString(R.string.wechat_app_key), PlatformConfig.get("weixin.key"));
        assertEquals(app.getString(R.string.qq_appid), PlatformConfig.get("qq.id"));
        assertEquals(app.getString(R.string.qq_app_key), PlatformConfig.get("qq.key"));
        PbSysConfigOuterClass.PbSysConfig config = ServiceCenter.getService(IConfigService.class).getSysConfig();
        assertEquals(app.getString(R.string.umeng_key) + app.getString(R.string.verify_secret), config.getUmengKey() + config.getVerifySecret());
    }

    @Test
    public void eventsAndPageViewsReachTheAnalytics() {
        Application app = RuntimeEnvironment.getApplication();
        IStatisticsService service = ServiceCenter.getService(IStatisticsService.class);
        service.onEvent(app, "click", Collections.singletonMap("button", "ok"));
        service.onPageStart("home");
        service.onPageEnd("home");
        List<String> records = MobclickAgent.getRecords();
        assertEquals(Arrays.asList("event click {button=ok}", "pageStart home", "pageEnd home"),
                records.subList(records.size() - 3, records.size()));
    }
}
