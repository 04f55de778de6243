/*
 * Reads the bundled llwconfig.json asset at startup and pushes its values into the SDK
 * configuration. getConfigJson parses the file and hands each top-level section to its own setter,
 * and a missing section arrives as null and is skipped. The commonlib section is copied field by
 * field into the LLWConfig singleton. The other sections go through setValue, which turns each key
 * into a reflective setter call on a library class looked up by name. Errors are printed or logged
 * rather than thrown.
 */
package com.brivonex.game;

import android.content.Context;
import android.util.Log;

import com.brivonex.config.LLWConfig;
import com.brivonex.utils.AppUtils;

import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Config {
    private static Config _instance = null;

    private static String TAG = "ricardo";

    public static Config getInstance() {
        if (_instance == null) {
            _instance = new Config();
        }
        return _instance;
    }

    /**
     * A malformed file fails at the JSONObject constructor, so no setter runs. A valid file with
     * some sections missing still applies the sections it has.
     */
    public void getConfigJson(Context context) {
        String retStr = AppUtils.getInstance().getAssetText(context, "llwconfig.json");
        try {
            JSONObject jo = new JSONObject(retStr);
            setCommonLibConfig(jo.optJSONObject("commonlib"));
            setUmengConfig(jo.optJSONObject("umeng"));
            setWechatConfig(jo.optJSONObject("wechat"));
            setToponConfig(jo.optJSONObject("topon"));
            setToutiaoConfig(jo.optJSONObject("toutiao"));
            setTtmarketConfig(jo.optJSONObject("ttmarket"));
            setGdtConfig(jo.optJSONObject("gdt"));
            setBuglyConfig(jo.optJSONObject("bugly"));
            setKsmarketConfig(jo.optJSONObject("ksmarket"));
            setOppoConfig(jo.optJSONObject("oppo"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the five string lists comes from the section when present and otherwise from the
     * matching LLWConfig default, and each is always passed on as a String array. CHANNELID,
     * GAMEID, VERSION and PLATTYPE are always overwritten, with "" or 0 when absent. GuestLogin,
     * LOGINURL and USERINFOURL change only when given.
     */
    public void setCommonLibConfig(JSONObject jo) {
        if (jo == null) {
            return;
        }
        try {
            // A list that is left out keeps its LLWConfig default.
            JSONArray jar = jo.optJSONArray("Ads");
            if (jar == null) { jar = new JSONArray(LLWConfig.Ads); }
            String arrays[] = new String[jar.length()];

            // Every element is stored through toString, so entries that are not strings become
            // text: ["a", 3, true] yields {"a", "3", "true"}.
            for(int i = 0; i < jar.length(); ++i){
                arrays[i] = jar.get(i).toString();
            }
            LLWConfig.getInstance().setAds(arrays);

            jar = jo.optJSONArray("Analytics");
            if (jar == null) { jar = new JSONArray(LLWConfig.Analytics); }
            arrays = new String[jar.length()];

            for(int i = 0; i < jar.length(); ++i){
                arrays[i] = jar.get(i).toString();
            }
            LLWConfig.getInstance().setAnalytics(arrays);

            jar = jo.optJSONArray("Accounts");
            if (jar == null) { jar = new JSONArray(LLWConfig.Accounts); }
            arrays = new String[jar.length()];

            for(int i = 0; i < jar.length(); ++i){
                arrays[i] = jar.get(i).toString();
            }
            LLWConfig.getInstance().setAccounts(arrays);

            jar = jo.optJSONArray("Markets");
            if (jar == null) { jar = new JSONArray(LLWConfig.Markets); }
            arrays = new String[jar.length()];

            for(int i = 0; i < jar.length(); ++i){
                arrays[i] = jar.get(i).toString();
            }
            LLWConfig.getInstance().setMarkets(arrays);

            jar = jo.optJSONArray("Others");
            if (jar == null) { jar = new JSONArray(LLWConfig.Others); }
            arrays = new String[jar.length()];

            for(int i = 0; i < jar.length(); ++i){
                arrays[i] = jar.get(i).toString();
            }
            LLWConfig.getInstance().setOthers(arrays);

            String channelid = jo.optString("CHANNELID");

            LLWConfig.getInstance().setCHANNELID(channelid);

            // optInt accepts numeric strings, so "12" and 12 both give 12. A missing or
            // non-numeric value gives 0.
            int gameid = jo.optInt("GAMEID");

            LLWConfig.getInstance().setGAMEID(gameid);

            int version = jo.optInt("VERSION");

            LLWConfig.getInstance().setVERSION(version);

            int plattype = jo.optInt("PLATTYPE");

            LLWConfig.getInstance().setPLATTYPE(plattype);

            // Only true is applied, so false or a missing key leaves the value LLWConfig already
            // holds.
            boolean guestFlag = jo.optBoolean("GuestLogin");
            if (guestFlag) {
                LLWConfig.getInstance().setGuestLogin(guestFlag);
            }

            // has() is checked so an absent URL keeps its current value instead of becoming an
            // empty string.
            if (jo.has("LOGINURL")) {
                LLWConfig.getInstance().setLOGINURL(jo.optString("LOGINURL"));
            }

            if (jo.has("USERINFOURL")) {
                LLWConfig.getInstance().setUSERINFOURL(jo.optString("USERINFOURL"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each key becomes a one-argument String setter named "set" plus the key exactly as written,
     * so case matters: key AppKey in section umeng calls setAppKey(value) on the instance of
     * com.brivonex.umeng.IDDefine. optString turns numbers into text first, so 123 becomes "123".
     * A key with no matching setter is only logged inside invoke, and the loop goes on to the next
     * key.
     */
    private void setValue(JSONObject jo, String lib) {
        if (jo == null) {
            return;
        }
        Iterator iterator = jo.keys();
        while (iterator.hasNext()) {
            String key = iterator.next().toString();
            String value = jo.optString(key);
            Class<?>[] parameterTypes = new Class<?>[] {String.class};
            Object[] values = new Object[] {value};
            invoke(lib, "set"+key, parameterTypes, values);
        }
    }

    public void setUmengConfig(JSONObject jo) {
        this.setValue(jo, "umeng");
    }

    public void setWechatConfig(JSONObject jo) {
        this.setValue(jo, "wechat");
    }

    public void setToponConfig(JSONObject jo) {
        this.setValue(jo, "topon");
    }

    public void setToutiaoConfig(JSONObject jo) {
        this.setValue(jo, "toutiao");
    }

    public void setTtmarketConfig(JSONObject jo) {
        this.setValue(jo, "ttmarket");
    }

    public void setGdtConfig(JSONObject jo) {
        this.setValue(jo, "gdt");
    }

    public void setBuglyConfig(JSONObject jo) {
        this.setValue(jo, "bugly");
    }

    public void setKsmarketConfig(JSONObject jo) {
        this.setValue(jo, "ksmarket");
    }

    public void setOppoConfig(JSONObject jo) {
    }

    /**
     * Builds the class name from libname, so "gdt" gives com.brivonex.gdt.IDDefine. If that class
     * cannot be loaded, the error is printed and null is returned, and invoke then does nothing.
     */
    public Class<?> getSDKClass(String libname) {
        //库信息访问失败的时候，尝试返回
        Class<?> classes = null;
        String className = String.format("com.brivonex.%s.IDDefine", libname);
        try {
            classes = Class.forName(className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classes;
    }

    /**
     * Gets the library's instance through its static no-argument getInstance, then calls the named
     * public method and returns that method's result, which is null for void. parameterTypes and
     * values must both be given or both be null. Null for both selects the no-argument overload,
     * and a mix returns null without calling anything. Any error is logged and also yields null.
     */
    public Object invoke(String libname, String methodname,Class<?>[] parameterTypes, Object[] values) {
        Class<?> classes = this.getSDKClass(libname);
        if (classes == null) {
            return null;
        }
        try {
            Method methodget = classes.getMethod("getInstance");
            Object mObj = methodget.invoke(classes);

            if (parameterTypes == null || values == null) {
                if (parameterTypes != null || values != null) {
                    return null;
                }
                return classes.getMethod(methodname).invoke(mObj);
            } else {
                return classes.getMethod(methodname, parameterTypes).invoke(mObj, values);
            }
        } catch (Exception e) {
            Log.d(TAG,String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        return null;
    }
}
