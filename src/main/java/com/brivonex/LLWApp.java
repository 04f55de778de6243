package com.brivonex;

import android.app.Application;

import com.brivonex.base.SDKMgr;

/**
 * Base Application of the game: hands the app start to every configured SDK.
 */
public class LLWApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SDKMgr.getInstance().appOnCreate(this);
    }
}
