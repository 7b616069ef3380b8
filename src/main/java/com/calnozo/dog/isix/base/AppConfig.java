package com.calnozo.dog.isix.base;

/**
 * Settings of the analytics and ad services. Both are stand-ins here (see AdManager), so there is
 * no real key.
 */
public final class AppConfig {
    public static final String umengKey = "";
    public static final boolean adClosed = false;
    public static final int adType = 2;
}
