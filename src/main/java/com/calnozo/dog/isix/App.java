/*
 * Sets up process-wide state when the application starts. MultiDex is installed in
 * attachBaseContext, before onCreate runs. onCreate then stores the instance that getInstance
 * returns and initializes the permission, swipe-back, app, database and analytics libraries, in
 * that order.
 */
package com.calnozo.dog.isix;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.calnozo.dog.isix.base.AppConfig;
import com.calnozo.dog.isix.util.AppInitializer;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import com.hjq.permissions.XXPermissions;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null if it is called before this Application's
     * onCreate has run.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        XXPermissions.setScopedStorage(true);
        QMUISwipeBackActivityManager.init(this);


        AppInitializer.init(this);

        LitePal.initialize(this);

        UMConfigure.preInit(this, AppConfig.umengKey,getString(R.string.channel));

    }
}
