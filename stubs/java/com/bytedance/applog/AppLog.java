/*
 * Stand-in for the Toutiao market SDK (an outside reporting service): logs what it receives
 * under the tag AppLog.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    public static void init(Context context, String appId, String channel) {
        Log.i("AppLog", "init appId=" + appId + " channel=" + channel);
    }

    public static void onEventV3(String event) {
        Log.i("AppLog", "event " + event);
    }
}
