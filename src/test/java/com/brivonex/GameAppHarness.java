/*
 * Base for the Robolectric tests. Before each test it clears the singletons, grants
 * READ_PHONE_STATE with a set IMEI, starts a local game server and points the login and user-info
 * URLs at it. After each test it stops the server, and its helpers drive the app through the
 * bridge and the main looper and read back Robolectric's captured logs.
 */
package com.brivonex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.brivonex.base.SDKMgr;
import com.brivonex.config.LLWConfig;
import com.brivonex.game.MainActivity;
import com.brivonex.gamebridge.LLWBridge;
import com.brivonex.gamebridge.LLWGameEvent;
import com.brivonex.topon.SplashActivity;
import com.brivonex.topon.ToponBanner;
import com.brivonex.topon.ToponFullscreen;
import com.brivonex.topon.ToponInter;
import com.brivonex.topon.ToponNative;
import com.brivonex.topon.ToponVideo;

import gameserver.GameServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a phone does: GameApp from the manifest, an IMEI with READ_PHONE_STATE, the
 * game-server stand-in behind the URL settings, then the launcher and the main screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameAppHarness {
    protected static final String IMEI = "860000000000001";
    protected Application app;
    protected GameServer server;

    @Before
    public void startDevice() throws Exception {
        // Robolectric keeps static fields between tests; a new process would not have them.
        for (Class<?> single : new Class<?>[]{SDKMgr.class, LLWGameEvent.class, ToponBanner.class, ToponNative.class,
                ToponVideo.class, ToponInter.class, ToponFullscreen.class, com.brivonex.commonlib.ThirdSDK.class,
                com.brivonex.topon.ThirdSDK.class, com.brivonex.wechat.ThirdSDK.class, com.brivonex.umeng.ThirdSDK.class}) {
            // Each listed class must declare a static field named _instance. Renaming that field
            // makes getDeclaredField throw and fails every test in setup.
            Field instance = single.getDeclaredField("_instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei(IMEI);
        server = GameServer.start();
        // These URLs overwrite whatever the config set, so the login that the main screen starts
        // reaches this server.
        LLWConfig.getInstance().setLOGINURL(server.url("/game/login"));
        LLWConfig.getInstance().setUSERINFOURL(server.url("/weixin/userInfo"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The launcher's splash, then the main screen that its end starts. */
    protected ActivityController<MainActivity> startMain() {
        // The launch intent resolves to the manifest's launcher activity, so the splash starts as
        // it would on a cold start.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        idle(6);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The splash sends an action rather than a class, so the test checks through the manifest
        // that the action resolves to MainActivity.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // One more second lets the work posted during the main screen's setup run.
        idle(1);
        return main;
    }

    protected void event(int id, String param) {
        LLWBridge.gameEvent(id, param);
        // One second of idle time after each event lets its delayed or posted answers run before
        // the test checks them.
        idle(1);
    }

    protected void idle(int seconds) {
        // idleFor advances the paused main looper's clock and runs every task that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits up to five seconds for the network, running the main looper meanwhile. */
    protected void await(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms make the five seconds, and the condition is checked before each
        // sleep. Running out of rounds returns silently, which leaves the test's own assertion to
        // fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static List<String> logs(String tag) {
        // Only the message texts are kept, in the order they were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The scripts the game got through RunJS. */
    protected static List<String> scripts() {
        // Each entry is a script as logged under the ConchJNI tag, in the order it was sent.
        return logs("ConchJNI");
    }
}
