/*
 * Initialises the Umeng SDK from the system configuration and ignores the argument bytes. It uses
 * the application context from AppContextHolder, the Umeng key from the config service and the
 * fixed channel field. It also turns off SDK logging and hands the verify secret from the same
 * configuration to the login utility. The callback then gets null.
 */
package app.channel;

import com.zendezo.module.biz.config.IConfigService;
import com.dc.main.proto.PbSysConfigOuterClass;
import com.umeng.commonsdk.UMConfigure;

import app.services.ServiceCenter;
import app.core.AppContextHolder;
import login.UMLoginUtils;

/**
 *@description:用系统配置初始化友盟
 **/
public final class UmengInitHandler implements com.zendezo.module.common.channel.IChannelHandler {
    /**
     * Passed as the channel to UMConfigure.init; because it is public and mutable, a change made
     * before handle runs takes effect.
     */
    public java.lang.String channel = "official";
    
    public UmengInitHandler() {
        super();
    }
    
    private final void initUmeng() {
        IConfigService service = ServiceCenter.getService(IConfigService.class);
        PbSysConfigOuterClass.PbSysConfig sysConfig;
        // Without a registered config service, both the Umeng key and the verify secret are passed
        // on as null.
        if (service != null) {
            sysConfig = service.getSysConfig();
        } else {
            sysConfig = null;
        }
        UMConfigure.init(AppContextHolder.INSTANCE.getContext(), sysConfig != null ? sysConfig.getUmengKey() : null, channel, 1, null);
        UMConfigure.setLogEnabled(false);
        UMLoginUtils loginUtils = UMLoginUtils.Companion.getInstance();
        loginUtils.setVerifySecret(sysConfig != null ? sysConfig.getVerifySecret() : null);
    }
    
    @java.lang.Override()
    public void handle(@org.jetbrains.annotations.NotNull()
    byte[] arguments, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<java.lang.Object, kotlin.Unit> callback) {
        initUmeng();
        callback.invoke(null);
    }
}
