package com.brivonex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class AppUtils {
    private static AppUtils _instance;

    public static AppUtils getInstance() {
        if (_instance == null) {
            _instance = new AppUtils();
        }
        return _instance;
    }

    /**
     * The device IMEI, or "" when the activity is missing, READ_PHONE_STATE is not granted or the
     * device has none. Never null.
     */
    public String getImei(Activity activity) {
        String imei = null;
        try {
            if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                imei = telephonyManager.getImei();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei == null ? "" : imei;
    }

    /**
     * The OAID comes from the phone maker's identifier service, which this build does not include,
     * so it is unknown (null) and left out of the reply.
     */
    public String getOAID() {
        return null;
    }

    /**
     * The whole asset as UTF-8 text, or "" when it cannot be read.
     */
    public String getAssetText(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The value of key in the JSON param; defaultValue when the key is missing or the param is
     * empty or not a JSON object.
     */
    public String getParam(String params, String key, String defaultValue) {
        try {
            return new JSONObject(params).optString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Screen width in pixels for type 0, height for any other type.
     */
    public int getScreenSize(Activity activity, int type) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return type == 0 ? dm.widthPixels : dm.heightPixels;
    }
}
