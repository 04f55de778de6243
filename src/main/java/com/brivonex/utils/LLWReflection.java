package com.brivonex.utils;

import android.util.Log;

/**
 * Calls a method on the singleton com.brivonex.&lt;lib&gt;.ThirdSDK. An unknown SDK, a missing
 * method or an exception inside it is logged and gives null.
 */
public class LLWReflection {

    private static String TAG = "ricardo";

    public static Object invoke(String lib, String methodname) {
        return invoke(lib, methodname, new Class<?>[0], new Object[0]);
    }

    public static Object invoke(String lib, String methodname, Class<?>[] parameterTypes, Object[] values) {
        try {
            Class<?> classes = Class.forName(String.format("com.brivonex.%s.ThirdSDK", lib));
            Object mObj = classes.getMethod("getInstance").invoke(null);
            return classes.getMethod(methodname, parameterTypes).invoke(mObj, values);
        } catch (Exception e) {
            Log.d(TAG, "invoke " + lib + "." + methodname + " failed: " + e);
            e.printStackTrace();
        }
        return null;
    }
}
