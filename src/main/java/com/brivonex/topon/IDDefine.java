/*
 * Holds the ad app id, key and each format's unit id as static strings, empty until set. The
 * instance setters write these shared statics, so a change is seen by every reader. ThirdSDK reads
 * the id and key when the ad library starts and the unit ids when ads load or show, so the setters
 * must run before those calls.
 */
package com.brivonex.topon;

public class IDDefine {

    public static String ADAPPID = "";
    public static String ADAPPKEY = "";
    public static String BANNERID = "";
    public static String SplashID = "";
    public static String VideoIDRedbag = "";
    public static String VideoIDOther = "";
    public static String InterID = "";
    public static String FullScreenID = "";
    public static String NativeID = "";

    private static IDDefine _instance;

    public static IDDefine getInstance() {
        if (_instance == null)
            _instance = new IDDefine();
        return _instance;
    }

    public void setADAPPID(String id) {
        ADAPPID = id;
    }

    public void setADAPPKEY(String id) {
        ADAPPKEY = id;
    }

    public void setBANNERID(String id) {
        BANNERID = id;
    }

    public void setSplashID(String id) {
        SplashID = id;
    }

    public void setVideoIDRedbag(String id) {
        VideoIDRedbag = id;
    }

    public void setVideoIDOther(String id) {
        VideoIDOther = id;
    }

    public void setInterID(String id) {
        InterID = id;
    }

    public void setFullScreenID(String id) {
        FullScreenID = id;
    }

    public void setNativeID(String id) {
        NativeID = id;
    }
}
