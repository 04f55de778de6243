/*
 * Builds the game screen in code and connects it to the bridge and the SDK manager. onCreate adds
 * two FrameLayouts to a RelativeLayout root, hands them to LLWGameEvent, then initialises SDKMgr,
 * while every later lifecycle callback and key press is forwarded to SDKMgr.
 */
package com.brivonex.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brivonex.base.SDKMgr;
import com.brivonex.gamebridge.LLWBridge;
import com.brivonex.gamebridge.LLWGameEvent;

/**
 * The game screen. It answers the package name's action that SplashActivity sends, holds the banner
 * container at the bottom and the native-ad container in a RelativeLayout, and hands its lifecycle
 * to SDKMgr.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RelativeLayout root = new RelativeLayout(this);
        FrameLayout nativeContainer = new FrameLayout(this);
        FrameLayout bannerContainer = new FrameLayout(this);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The native container is added first, so it is child 0 and the banner is child 1; the
        // tests find the containers by these indices.
        root.addView(nativeContainer);
        root.addView(bannerContainer, bannerParams);
        setContentView(root);

        LLWBridge.init(this);
        LLWGameEvent.getInstance().init(bannerContainer);
        LLWGameEvent.getInstance().init2(nativeContainer);
        LLWGameEvent.getInstance().doSoundInit(this);
        SDKMgr.getInstance().init(this);
        SDKMgr.getInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKMgr.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKMgr.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKMgr.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        // SDKs hear of the destroy before super.onDestroy runs, while the other callbacks call
        // super first.
        SDKMgr.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true from SDKMgr consumes the key and skips Activity's default handling; a false lets
        // that default handling run.
        return SDKMgr.getInstance().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
