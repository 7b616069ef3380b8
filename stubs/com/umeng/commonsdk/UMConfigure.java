// Stand-in for Umeng's UMConfigure (not served by Maven Central): analytics is not rebuilt, preInit does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void preInit(Context context, String appkey, String channel) {
    }
}
