/*
 * Loads the asset configuration into SDK settings before the parent's onCreate.
 */
package com.brivonex.game;

import com.brivonex.LLWApp;

public class GameApp extends LLWApp {
    @Override
    public void onCreate() {
        Config.getInstance().getConfigJson(this);
        super.onCreate();
    }
}
