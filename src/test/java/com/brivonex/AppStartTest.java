/*
 * Robolectric tests of app start. They cover the config values read into LLWConfig and each SDK's
 * IDDefine, the hand-off from splash to main screen, and the guest login against the harness's
 * local game server. They also cover the device id, sound playback and how bad input is absorbed.
 */
package com.brivonex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivonex.commonlib.ThirdSDK;
import com.brivonex.config.LLWConfig;
import com.brivonex.game.Config;
import com.brivonex.game.GameApp;
import com.brivonex.game.MainActivity;
import com.brivonex.gamebridge.LLWGameEvent;
import com.brivonex.topon.IDDefine;
import com.brivonex.topon.SplashActivity;
import com.brivonex.utils.AppUtils;
import com.brivonex.utils.LLWReflection;
import com.layabox.game.R;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

public class AppStartTest extends GameAppHarness {

    @Test
    public void appStartReadsConfigAndStartsTheSdks() {
        // The Application has already run when a test starts, so these values are the ones it read
        // from the bundled llwconfig.json.
        assertTrue(app instanceof GameApp);
        assertArrayEquals(new String[]{"commonlib"}, LLWConfig.Others);
        assertArrayEquals(new String[]{"topon"}, LLWConfig.Ads);
        assertEquals(33011, LLWConfig.GAMEID);
        assertEquals("banner-unit", IDDefine.BANNERID);
        assertEquals("wx-app-id", com.brivonex.wechat.IDDefine.WxAppId);
        // AppLog is started in the Application's start, so its init line exists before any
        // activity is built.
        assertTrue(logs("AppLog").contains("init appId=ttmarket-app-id channel=android.mycs"));
    }

    @Test
    public void configWithoutASectionOrAListKeepsTheDefaults() throws Exception {
        // A null section is ignored rather than throwing. A section naming only some keys replaces
        // just those, so Ads and CHANNELID change while Others keeps its value.
        Config.getInstance().setUmengConfig(null);
        Config.getInstance().setCommonLibConfig(null);
        Config.getInstance().setCommonLibConfig(new JSONObject("{\"Ads\":[\"x\"],\"CHANNELID\":\"c\"}"));
        assertArrayEquals(new String[]{"x"}, LLWConfig.Ads);
        assertArrayEquals(new String[]{"commonlib"}, LLWConfig.Others);
        assertEquals("c", LLWConfig.CHANNELID);
    }

    @Test
    public void paramFallsBackToTheDefault() {
        AppUtils utils = AppUtils.getInstance();
        assertEquals("b1", utils.getParam("{\"adid\":\"b1\"}", "adid", "def"));
        assertEquals("def", utils.getParam("{\"y\":0.25}", "adid", "def"));
        // Empty and non-JSON params fail to parse and fall back to the default.
        assertEquals("def", utils.getParam("", "adid", "def"));
        assertEquals("def", utils.getParam("nonsense", "adid", "def"));
    }

    @Test
    public void unknownSdkGivesNull() {
        // Neither a missing class nor a missing method throws; both give null.
        assertNull(LLWReflection.invoke("nosuchsdk", "init"));
        assertNull(LLWReflection.invoke("topon", "nosuchmethod"));
    }

    @Test
    public void splashEndsOnTheMainScreenWhichHoldsTheAdContainers() {
        ActivityController<MainActivity> main = startMain();
        ViewGroup root = (ViewGroup) main.get().findViewById(android.R.id.content);
        // The content view's only child is MainActivity's RelativeLayout, which holds the two ad
        // containers.
        assertEquals(2, ((ViewGroup) root.getChildAt(0)).getChildCount());
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back goes through MainActivity to SDKMgr, and the test expects the ricardo line
        // "onKeyDown: [false]".
        assertTrue(logs("ricardo").contains("onKeyDown: [false]"));
    }

    @Test
    public void noSplashAdGoesStraightToTheMainScreen() {
        // With no splash unit, the splash finishes at once and starts the main screen through the
        // package-name action.
        IDDefine.getInstance().setSplashID("");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(0);
        assertTrue(splash.isFinishing());
        assertEquals(app.getPackageName(), shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void guestLoginReplyReachesTheGame() throws Exception {
        startMain();
        // The login runs over the network, so the test polls rather than idling for a fixed time.
        // The request must carry the IMEI that the harness set.
        await(() -> !ThirdSDK.getInstance().getUserInfo().isEmpty());
        assertTrue(server.queries.get(0).contains("imei=" + IMEI));
        event(29, "");
        // Only the start of the reply is checked, and the gameId in it matches the configured
        // GAMEID.
        assertTrue(scripts().get(0).startsWith("onGameEvent(16,{\"code\":0,\"data\":{\"gameId\":\"33011\""));
    }

    @Test
    public void failedLoginLeavesUserInfoEmpty() throws Exception {
        // The server is stopped before start, so the login fails and logs onFailure, and the game
        // then receives empty user info.
        server.stop();
        startMain();
        await(() -> logs("ricardo").contains("onFailure: "));
        event(29, "");
        assertEquals("onGameEvent(16,)", scripts().get(0));
    }

    @Test
    public void deviceIdIsTheImeiOrEmptyWithoutPermission() {
        startMain();
        event(11, "");
        // The permission is withdrawn between the two calls, so the second answer is empty, as
        // AppUtils.getImei returns without READ_PHONE_STATE.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        event(11, "");
        assertEquals("onGameEvent(11," + IMEI + ")", scripts().get(0));
        assertEquals("onGameEvent(11,)", scripts().get(1));
    }

    @Test
    public void soundsPlayByName() throws Exception {
        startMain();
        event(32, "{\"soundId\":\"cubeboom\"}");
        // The pool is private in LLWGameEvent, so reflection reads it. Robolectric's shadow then
        // reports which raw resources were played.
        Field pool = LLWGameEvent.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(LLWGameEvent.getInstance()));
        assertTrue(sounds.wasResourcePlayed(R.raw.cubeboom));
        assertTrue(!sounds.wasResourcePlayed(R.raw.add));
    }

    @Test
    public void badInputIsIgnored() {
        startMain();
        // None of these calls may throw: an unknown id, a non-JSON sound param, an empty sound
        // param and a malformed video param. The malformed video param falls back to the default
        // unit, so the first script is still a success.
        event(99, "{}");
        event(32, "nonsense");
        event(32, "");
        event(2, "{bad");
        assertEquals("onGameEvent(1,1)", scripts().get(0));
    }
}
