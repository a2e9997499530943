/*
 * Analytics calls: onEvent records a named event with string attributes, and page views are
 * bracketed by onPageStart and onPageEnd with one page name.
 */
package com.zendezo.module.common.statistics;

import android.content.Context;

import com.zendezo.base.util.servicemanager.IBaseService;

import java.util.Map;

/**
 * Analytics: custom events and page views.
 */
public interface IStatisticsService extends IBaseService {

    void onEvent(Context context, String event, Map<String, String> map);

    void onPageStart(String pageName);

    void onPageEnd(String pageName);
}
