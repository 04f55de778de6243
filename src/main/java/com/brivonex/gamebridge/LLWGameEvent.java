/*
 * Holds the native handlers that LLWBridge.gameEvent calls by name, each taking a context and the
 * script's parameter string. Most of them cast the context to an Activity and post their work to
 * its UI thread, where SDKMgr or ThirdSDK carries it out. Results come back through
 * LLWApi.LLWCallback.onFinished and go to the on*Ret methods, which forward them to
 * LLWBridge.onGameEvent under an LLWEventDefine id. The containers set by init and init2 and the
 * sound pool built by doSoundInit are the shared state.
 */
package com.brivonex.gamebridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import com.layabox.game.R;
import com.brivonex.base.SDKMgr;
import com.brivonex.commonlib.LLWApi;
import com.brivonex.commonlib.ThirdSDK;
import com.brivonex.config.LLWConfig;
import com.brivonex.define.LLWEventDefine;
import com.brivonex.utils.AppUtils;
import com.brivonex.utils.LLWReflection;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LLWGameEvent {

    private static LLWGameEvent _instance = null;

    /**
     * LLWBridge reaches the handlers through this same instance, so the containers must be set on
     * it through init and init2.
     */
    public static LLWGameEvent getInstance() {
        if (_instance == null) {
            _instance = new LLWGameEvent();
        }
        return _instance;
    }

    /**
     * Set by init. It is read only when a posted showBanner task runs, so init must come first for
     * the banner to get a container.
     */
    private ViewGroup mBannerContainer;
    /**
     * Set by init2 and read by showNative in the same way.
     */
    private ViewGroup mNativeContainer;

    /**
     * Keys 1 to 3 hold the ids that SoundPool.load returned in doSoundInit, and doPlaySound
     * translates a sound name into one of these keys.
     */
    private HashMap<Integer, Integer> soundIds = new HashMap<>();
    private SoundPool soundPool;

    public void init(ViewGroup viewGroup) {
        mBannerContainer = viewGroup;
    }

    public void init2(ViewGroup viewGroup) {
        mNativeContainer = viewGroup;
    }

    private static String TAG = "ricardo";


    /**
     * Param is unused. reportActive is called through LLWReflection for each market name in
     * LLWConfig.Markets, in array order.
     */
    public void onGameReady(Context context, String param) {
        for (int i = 0; i < LLWConfig.Markets.length; ++i) {
            LLWReflection.invoke(LLWConfig.Markets[i], "reportActive");
        }
    }

    public void doReport(Context context, String param) {
        SDKMgr.getInstance().doReport(param);
    }

    public void doReportWithKey(Context context, String param) {
        SDKMgr.getInstance().doReportWithKey(param);
    }

    /**
     * Reads url from the JSON param, with an empty string as the default, and starts a view intent
     * from the given context on the calling thread.
     */
    public void doJumpLink(Context context, String param) {
        String url = AppUtils.getInstance().getParam(param, "url", "");
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The video result arrives in onFinished and reaches the script as the return code alone,
     * while onError sends nothing back. The reportPay loop below runs at once on the calling
     * thread and does not wait for the video to finish.
     */
    public void showVideo(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().showVideo(new LLWApi.LLWCallback() {
                    @Override
                    public void onFinished(int retCode, JSONObject data) {
                        Log.d(TAG, "LLWGameEvent showvideo callback ret: " + retCode + " response: " + data.toString());
                        onVideoRet(retCode);
                    }

                    @Override
                    public void onError(String message) {

                    }
                }, param);
            }
        });

        for (int i = 0; i < LLWConfig.Markets.length; ++i) {
            LLWReflection.invoke(LLWConfig.Markets[i], "reportPay");
        }
    }

    /**
     * mBannerContainer is read when the task runs on the UI thread, not when the event arrives.
     */
    public void showBanner(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().showBanner(mBannerContainer, param);
            }
        });
    }

    public void showFullScreen(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().showFullScreen(new LLWApi.LLWCallback() {
                    @Override
                    public void onFinished(int i, JSONObject jsonObject) {
                        Log.d(TAG, "LLWGameEvent showFullScreen callback ret: " + i + " response: " + jsonObject.toString());
                        onFullScreenRet(i);
                    }

                    @Override
                    public void onError(String s) {

                    }
                }, param);
            }
        });
    }

    public void showInter(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().showInter(param);
            }
        });
    }

    /**
     * Param is ignored, because the splash call takes no arguments.
     */
    public void showSplash(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().showSplash();
            }
        });
    }

    /**
     * The whole response object goes to the script as JSON text, and toScriptArgument passes it on
     * as an object literal.
     */
    public void showNative(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().showNative(new LLWApi.LLWCallback() {
                    @Override
                    public void onFinished(int ret, JSONObject response) {
                        Log.d(TAG, "LLWGameEvent showNative callback ret: " + ret + " response: " + response.toString());
                        onNativeRet(response.toString());
                    }

                    @Override
                    public void onError(String s) {

                    }
                }, mNativeContainer, param);
            }
        });
    }

    public void hideNative(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().hideNative();
            }
        });
    }

    /**
     * Param is not forwarded, because SDKMgr.doPay gets only the callback. The full response goes
     * back through onPayRet.
     */
    public void doPay(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().doPay(new LLWApi.LLWCallback() {
                    @Override
                    public void onFinished(int ret, JSONObject response) {
                        Log.d(TAG, "LLWGameEvent doPay callback ret: " + ret + " response: " + response.toString());
                        onPayRet(response.toString());
                    }

                    @Override
                    public void onError(String s) {

                    }
                });
            }
        });
    }

    /**
     * Runs on the calling thread instead of being posted to the UI thread, and does not forward
     * param. The response goes back through onLoginRet.
     */
    public void doLogin(Context context, String param) {
        SDKMgr.getInstance().doLogin(new LLWApi.LLWCallback() {
            @Override
            public void onFinished(int ret, JSONObject response) {
                Log.d(TAG, "LLWGameEvent doLogin callback ret: " + ret + " response: " + response.toString());
                onLoginRet(response.toString());
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    public void hideBanner(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().hideBanner();
            }
        });
    }

    public void responseNative(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().responseNative(param);
            }
        });
    }

    public void doShare(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().doShare(param);
            }
        });
    }

    /**
     * Only the imei field of the response is returned. If that field is missing, getString throws,
     * the exception is printed and the script receives no event.
     */
    public void doGetIdfa(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().doGetIdfa(new LLWApi.LLWCallback() {
                    @Override
                    public void onFinished(int ret, JSONObject response) {
                        Log.d(TAG, "LLWGameEvent doGetIdfa callback ret: " + ret + " response: " + response.toString());
                        try {
                            onGetIdfa(response.getString("imei"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String s) {

                    }
                }, param);
            }
        });
    }

    /**
     * Takes only a context, so LLWBridge.gameEvent cannot reach it, since that lookup needs a
     * (Context, String) method. It must be called directly before doPlaySound. The pool plays at
     * most 5 streams at once, and each file loads with priority 1 under keys 1 to 3.
     */
    public void doSoundInit(Context context) {
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundIds.put(1, soundPool.load(context, R.raw.add, 1));
        soundIds.put(2, soundPool.load(context, R.raw.cubeboom, 1));
        soundIds.put(3, soundPool.load(context, R.raw.cubehit, 1));
    }

    /**
     * Needs doSoundInit to have run first. Names other than add, cubeboom and cubehit are ignored.
     * Each play uses full left and right volume, priority 0, no loop and normal rate.
     */
    public void doPlaySound(Context context, String param) {
        String soundId = AppUtils.getInstance().getParam(param, "soundId", "");
        if (soundId.equals("add")) {
            soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
        } else if (soundId.equals("cubeboom")) {
            soundPool.play(soundIds.get(2), 1, 1, 0, 0, 1);
        } else if (soundId.equals("cubehit")) {
            soundPool.play(soundIds.get(3), 1, 1, 0, 0, 1);
        }
    }

    /**
     * The user info string from ThirdSDK is read on the UI thread and returned as it is, with no
     * callback.
     */
    public void doGetUserInfo(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onGetUserInfo(ThirdSDK.getInstance().getUserInfo());
            }
        });
    }

    /**
     * The response goes back in full through onBindWechatRet.
     */
    public void doBindWechat(Context context, String param) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().doBindWechat(new LLWApi.LLWCallback() {
                    @Override
                    public void onFinished(int ret, JSONObject response) {
                        Log.d(TAG, "LLWGameEvent doBindWechat callback ret: " + ret + " response: " + response.toString());
                        onBindWechatRet(response.toString());
                    }

                    @Override
                    public void onError(String s) {

                    }
                }, param);
            }
        });
    }

    /**
     * The code is sent as decimal text, so 1 becomes "1", which toScriptArgument turns back into
     * the number 1 for the script.
     */
    public void onVideoRet(int retCode) {
        LLWBridge.onGameEvent(LLWEventDefine.ONVIDEORET, String.valueOf(retCode));
    }

    public void onFullScreenRet(int retCode) {
        LLWBridge.onGameEvent(LLWEventDefine.ONFULLSCREENRET,  String.valueOf(retCode));
    }

    public void onLoginRet(String response) {
        LLWBridge.onGameEvent(LLWEventDefine.ONLOGINRET,  response);
    }

    public void onPayRet(String response) {
        LLWBridge.onGameEvent(LLWEventDefine.ONPAYRET,  response);
    }

    public void onNativeRet(String response) {
        LLWBridge.onGameEvent(LLWEventDefine.ONNATIVERET,  response);
    }

    public void onBindWechatRet(String response) {
        LLWBridge.onGameEvent(LLWEventDefine.ONBINDWECHAT,  response);
    }

    /**
     * An all-digit value reaches the script as a number, not a string, because toScriptArgument
     * parses it as JSON.
     */
    public void onGetIdfa(String response) {
        LLWBridge.onGameEvent(LLWEventDefine.ONIDFAINFO,  response);
    }

    /**
     * A null result from getUserInfo reaches the script as null.
     */
    public void onGetUserInfo(String response) {
        LLWBridge.onGameEvent(LLWEventDefine.ONGETUSERINFO, response);
    }
}
