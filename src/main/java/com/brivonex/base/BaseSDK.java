/*
 * Lifecycle contract for providers: a one-time init with a Context, an Application-level create
 * hook, Activity lifecycle hooks, and key handling that returns a boolean.
 */
package com.brivonex.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.KeyEvent;

public interface BaseSDK {
    void init(Context context);

    void appOnCreate(Application application);

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    boolean onKeyDown(int keyCode, KeyEvent event);
}
