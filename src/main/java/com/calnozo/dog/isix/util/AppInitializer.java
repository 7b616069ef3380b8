package com.calnozo.dog.isix.util;

import android.app.Application;

/**
 * Keeps the application for the helpers that read preferences without a Context of their own.
 */
public final class AppInitializer {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
