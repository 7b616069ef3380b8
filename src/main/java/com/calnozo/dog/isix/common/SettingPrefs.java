package com.calnozo.dog.isix.common;

import com.calnozo.dog.isix.util.AppInitializer;
import com.calnozo.dog.isix.utils.SpUtils;

/**
 * The settings tab's personal-recommendation switch, kept in the "Setting" preferences; on by
 * default.
 */
public final class SettingPrefs {

    private static SpUtils prefs() {
        return new SpUtils(AppInitializer.getApplication(), "Setting");
    }

    public static boolean isRecommendEnabled() {
        return prefs().getIntValue("recommend", 1) == 1;
    }

    public static void setRecommendEnabled(boolean enabled) {
        prefs().putIntValue("recommend", enabled ? 1 : 0);
    }
}
