// Stand-in for QMUI arch's QMUISwipeBackActivityManager (not served by Maven Central): swipe-back is not rebuilt, init does nothing.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
