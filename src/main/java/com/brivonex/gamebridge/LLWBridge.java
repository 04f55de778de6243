/*
 * Carries events between game script and native code. gameEvent maps an event id to a method name
 * and calls that method by reflection on the LLWGameEvent singleton. onGameEvent sends a result
 * back by running onGameEvent(id,arg) as script. init must run first, because mContext is handed
 * to every handler.
 */
package com.brivonex.gamebridge;

import android.content.Context;
import android.util.Log;

import com.brivonex.define.LLWEventDefine;

import java.lang.reflect.Method;

import layaair.game.browser.ConchJNI;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LLWBridge {

    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static void gameEvent(int eventId) {
        gameEvent(eventId, "");
    }

    /**
     * The cast truncates toward zero, so 7.0 and 7.9 both dispatch as event 7.
     */
    public static void gameEvent(double eventId) {
        gameEvent((int)eventId, "");
    }

    public static void gameEvent(double eventId, String param) {
        gameEvent((int)eventId, param);
    }

    /**
     * Ids with no mapped name are dropped silently. The target must be public and take (Context,
     * String). Any lookup or handler error is logged and swallowed.
     */
    public static void gameEvent(int eventId, String param) {
        String methodName = LLWEventDefine.getMethodName(eventId);
        Log.e("ricardo", "gameEvent: " + eventId);
        Log.e("ricardo", "gameEvent: " + param);
        if (methodName == null){
            return;
        }
        try {
            Class<?> classes = Class.forName("com.brivonex.gamebridge.LLWGameEvent");

            Method methodget = classes.getMethod("getInstance");
            Object mObj = methodget.invoke(classes);

            Method method = classes.getMethod(methodName, Context.class, String.class);
            method.invoke(mObj, mContext, param);

        } catch (Exception e) {
            Log.d("ricardo", "gameevent error " + e);
            e.printStackTrace();
        }
    }

    public static void onGameEvent(int eventId, String data) {
        String callbackName = "onGameEvent(" + eventId + "," + toScriptArgument(data) + ")";
        Log.d("ricardo", "callbackname " + callbackName);
        ConchJNI.RunJS(callbackName);
    }

    /**
     * A string holding exactly one JSON value is emitted as that literal, so "1" gives 1 and
     * "true" gives true, while a JSON string is re-quoted. Text with anything after the value,
     * such as "[1] x", is quoted whole. Null gives null, and an empty string leaves the argument
     * empty, as in onGameEvent(5,).
     */
    private static String toScriptArgument(String data) {
        if (data == null) {
            return "null";
        }
        if (data.isEmpty()) {
            return data;
        }
        try {
            JSONTokener tokener = new JSONTokener(data);
            Object value = tokener.nextValue();
            if (tokener.nextClean() == 0) {
                return value instanceof String ? JSONObject.quote((String) value) : value.toString();
            }
        } catch (JSONException e) {
            // not a JSON value, passed on as a string
        }
        return JSONObject.quote(data);
    }
}
