package com.zendezo.base.util.servicemanager;

/**
 * Base of every service implementation registered with ServiceCenter; needs a no-argument
 * constructor, as ServiceManager creates it.
 */
public abstract class AbstractBaseService implements IBaseService {
}
