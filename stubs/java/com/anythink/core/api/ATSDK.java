/*
 * Stand-in for the TopOn ad SDK (an ad service, not rebuilt): only the members this app calls.
 * Loads answer on the main looper; an empty unit id fails to load.
 */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
        Log.d("ATSDK", "init " + appId);
    }

    public static void integrationChecking(Context context) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }
}
