package com.calnozo.dog.isix.base;

import android.app.Activity;

/**
 * Stand-in for the ad service, which is not rebuilt here: it never has an ad to show, so a gated
 * step runs at once.
 */
public final class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void attach(Activity activity) {
    }

    public void setShowing(boolean showing) {
    }

    /**
     * Runs next after the ad closes; with no ad, at once.
     */
    public void show(Runnable next) {
        next.run();
    }
}
