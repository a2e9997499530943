/*
 * Forwards each analytics call unchanged to the static MobclickAgent API, keeping no state of its
 * own, so every call reaches the Umeng SDK directly.
 */
package com.zendezo.module.common.statistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.zendezo.base.util.servicemanager.AbstractBaseService;

import java.util.Map;

/**
 * Hands events and page views to Umeng analytics.
 */
public final class StatisticsService extends AbstractBaseService implements IStatisticsService {

    @Override
    public void onEvent(Context context, String event, Map<String, String> map) {
        // The map supplies the event's attributes; the context is passed on as given.
        MobclickAgent.onEvent(context, event, map);
    }

    @Override
    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }
}
