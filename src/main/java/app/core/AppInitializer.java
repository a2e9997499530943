/*
 * Sets the app's channel and flavor and configures the analytics and social-share SDKs at startup.
 * initialize looks up the config service, reads the system config from it, and registers WeChat
 * and QQ credentials with the share SDK. If the service or its config is absent, each credential
 * falls back to null and the SDK calls still run. readFlavor, readChannel and initialize all write
 * the same static fields, so the last one to run decides the stored value.
 */
package app.core;

import android.content.Context;

import com.zendezo.module.biz.config.IConfigService;
import com.dc.main.proto.PbSysConfigOuterClass;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;

import org.jetbrains.annotations.NotNull;

import app.log.Logger;
import app.services.ServiceCenter;

import app.core.AppContextHolder;

import util.ChannelUtil;

public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();
    /**
     * This default stays in place when initialize gets a null channel and readChannel has not run.
     */
    public static String channel = "official";
    public static String flavor = "fenririx";

    @NotNull
    public final String readFlavor() {
        flavor = AppContextHolder.INSTANCE.getAppContext().getString(R.string.app_flavor);
        return flavor;
    }

    @NotNull
    public final String readChannel() {
        // Passes "official" as the fallback channel and stores the result in the shared static
        // field as well as returning it.
        channel = String.valueOf(ChannelUtil.getChannel(AppContextHolder.INSTANCE.getAppContext(), "official"));
        return channel;
    }

    public final void initialize() {
        String wechatAppId;
        String wechatAppKey;
        String qqAppId;
        String qqAppKey;
        IConfigService service = ServiceCenter.getService(IConfigService.class);
        // This is null when no IConfigService is registered, which makes all four credential
        // lookups below yield null.
        PbSysConfigOuterClass.PbSysConfig sysConfig = service != null ? service.getSysConfig() : null;
        Context context = AppContextHolder.INSTANCE.getAppContext();
        // The authority is the package name plus ".fileprovider". Both the WeChat and the QQ
        // file-provider settings use it.
        String fileProvider = context.getPackageName() + ".fileprovider";
        String channelValue = ChannelUtil.getChannel(AppContextHolder.INSTANCE.getAppContext());
        // Only a non-null result replaces the current channel. Otherwise the value already held is
        // kept, either "official" or whatever readChannel stored.
        if (channelValue != null) {
            channel = channelValue;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("channel-> ");
        sb.append(channel);
        Logger.info("AppInit", sb.toString());
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.setDebugMode(false);
        if (sysConfig != null) {
            wechatAppId = sysConfig.getWechatAppid();
        } else {
            wechatAppId = null;
        }
        if (sysConfig != null) {
            wechatAppKey = sysConfig.getWechatAppKey();
        } else {
            wechatAppKey = null;
        }
        // This runs even when both values are null, so WeChat is always registered, possibly with
        // empty credentials.
        PlatformConfig.setWeixin(wechatAppId, wechatAppKey);
        PlatformConfig.setWXFileProvider(fileProvider);
        if (sysConfig != null) {
            qqAppId = sysConfig.getQqAppid();
        } else {
            qqAppId = null;
        }
        if (sysConfig != null) {
            qqAppKey = sysConfig.getQqAppKey();
        } else {
            qqAppKey = null;
        }
        PlatformConfig.setQQZone(qqAppId, qqAppKey);
        PlatformConfig.setQQFileProvider(fileProvider);
    }
}
