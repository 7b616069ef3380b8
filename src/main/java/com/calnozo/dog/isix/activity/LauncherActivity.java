package com.calnozo.dog.isix.activity;

import com.calnozo.dog.isix.MainActivity;
import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.context.BaseActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Opened once the privacy consent is given: moves on to MainActivity and closes.
 */
public final class LauncherActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        AnkoInternals.internalStartActivity(this, MainActivity.class, new Pair[0]);
        finish();
    }
}
