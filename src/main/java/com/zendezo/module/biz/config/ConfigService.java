/*
 * Builds the system configuration message fresh on every call from the application's string
 * resources, so its values change only with those resources.
 */
package com.zendezo.module.biz.config;

import android.content.Context;

import com.dc.main.proto.PbSysConfigOuterClass;
import com.zendezo.base.util.servicemanager.AbstractBaseService;

import app.core.AppContextHolder;
import app.core.R;

/**
 * Serves the system configuration from the app's string resources.
 */
public final class ConfigService extends AbstractBaseService implements IConfigService {

    @Override
    public PbSysConfigOuterClass.PbSysConfig getSysConfig() {
        // Reads the context held by AppContextHolder at call time, so that holder must be set
        // before the first call.
        Context ctx = AppContextHolder.INSTANCE.getAppContext();
        return PbSysConfigOuterClass.PbSysConfig.newBuilder()
                .setWechatAppid(ctx.getString(R.string.wechat_appid))
                .setWechatAppKey(ctx.getString(R.string.wechat_app_key))
                .setQqAppid(ctx.getString(R.string.qq_appid))
                .setQqAppKey(ctx.getString(R.string.qq_app_key))
                .setUmengKey(ctx.getString(R.string.umeng_key))
                .setVerifySecret(ctx.getString(R.string.verify_secret))
                .build();
    }
}
