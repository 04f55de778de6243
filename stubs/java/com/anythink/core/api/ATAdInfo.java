/*
 * Stand-in for the TopOn ad SDK (an ad service, not rebuilt): only the members this app calls.
 * Loads answer on the main looper; an empty unit id fails to load.
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final String unitId;

    public ATAdInfo(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{" + unitId + "}";
    }
}
