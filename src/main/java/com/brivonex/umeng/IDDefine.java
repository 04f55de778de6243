package com.brivonex.umeng;

/**
 * Umeng app key, set from the "umeng" section of llwconfig.json.
 */
public class IDDefine {

    public static String APPKEY = "";

    private static IDDefine _instance;

    public static IDDefine getInstance() {
        if (_instance == null)
            _instance = new IDDefine();
        return _instance;
    }

    public void setAPPKEY(String key) {
        APPKEY = key;
    }
}
