/*
 * A started, unbound service that recomputes the life figures every minute with
 * DataRepository.loadData and posts them on the default EventBus as a refresh event. A Handler on
 * the main looper drives one Runnable that schedules itself again after each post. onStartCommand
 * restarts that chain and onDestroy stops it.
 */
package com.calnozo.dog.isix.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.calnozo.dog.isix.entity.MessageEvent;
import com.calnozo.dog.isix.utils.DataRepository;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the life figures again every minute while it runs.
 */
public class MyLifeService extends Service {
    private static final long PERIOD = 60_000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each run, so ticks go on until the callbacks are removed.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Runs on the main thread, so the preference reads and date arithmetic in loadData
            // happen there.
            EventBus.getDefault().post(MessageEvent.refreshEvent(DataRepository.loadData(MyLifeService.this)));
            handler.postDelayed(this, PERIOD);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps repeated starts from stacking several chains; the first post comes
        // one period after start, not at once.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, PERIOD);
        // START_STICKY asks the system to recreate the service after killing it, and that restart
        // calls onStartCommand again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Without this, the pending tick would keep running and rescheduling after the service is
        // destroyed.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
