/*
 * Callers depend on this interface; ConfigService builds a new message each time getSysConfig is
 * called.
 */
package com.zendezo.module.biz.config;

import com.dc.main.proto.PbSysConfigOuterClass;
import com.zendezo.base.util.servicemanager.IBaseService;

/**
 * The app's system configuration (share platform ids and keys, analytics key, verify secret).
 */
public interface IConfigService extends IBaseService {

    PbSysConfigOuterClass.PbSysConfig getSysConfig();
}
