package com.zendezo.base.util.servicemanager;

import app.services.ServiceApi;

/**
 * Base of every service interface (I*Service); ServiceCenter serves them by interface.
 */
public interface IBaseService extends ServiceApi {
}
