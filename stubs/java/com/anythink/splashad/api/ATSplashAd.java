/*
 * Stand-in for the TopOn ad SDK (an ad service, not rebuilt): only the members this app calls.
 * Loads answer on the main looper; an empty unit id fails to load.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

/**
 * Loads on creation; a loaded splash shows a plain panel in the container, ticks each second for
 * five seconds, then dismisses.
 */
public class ATSplashAd {
    private static final long SHOW_MILLIS = 5000;
    private boolean destroyed;

    public ATSplashAd(Activity activity, ViewGroup container, View skipView, String unitId,
                      ATSplashAdListener listener, int fetchTimeout) {
        ATStandIn.load(unitId, () -> {
            listener.onAdLoaded();
            TextView panel = new TextView(activity);
            panel.setText(unitId);
            panel.setTextColor(Color.WHITE);
            panel.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
            panel.setGravity(Gravity.CENTER);
            container.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ATAdInfo info = new ATAdInfo(unitId);
            listener.onAdShow(info);
            for (long left = SHOW_MILLIS; left > 0; left -= 1000) {
                final long millis = left;
                ATStandIn.postDelayed(() -> {
                    if (!destroyed) {
                        listener.onAdTick(millis);
                    }
                }, SHOW_MILLIS - left);
            }
            ATStandIn.postDelayed(() -> {
                if (!destroyed) {
                    listener.onAdDismiss(info);
                }
            }, SHOW_MILLIS);
        }, listener::onNoAdError);
    }

    public void onDestory() {
        destroyed = true;
    }
}
