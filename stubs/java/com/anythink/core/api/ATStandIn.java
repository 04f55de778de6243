/*
 * Stand-in for the TopOn ad SDK (an ad service, not rebuilt): only the members this app calls.
 * Loads answer on the main looper; an empty unit id fails to load.
 */
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Shared by the stand-in's ad formats: answers run on the main looper.
 */
public final class ATStandIn {
    private ATStandIn() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void postDelayed(Runnable answer, long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, millis);
    }

    /**
     * Answers a load on the main looper: loaded for a unit id, failed for an empty one.
     */
    public static void load(String unitId, Runnable loaded, Consumer<AdError> failed) {
        post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                failed.accept(new AdError("4001", "empty unit id"));
            } else {
                loaded.run();
            }
        });
    }
}
