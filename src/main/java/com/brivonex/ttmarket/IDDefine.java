package com.brivonex.ttmarket;

/**
 * Toutiao market app id, set from the "ttmarket" section of llwconfig.json.
 */
public class IDDefine {

    public static String APPID = "";

    private static IDDefine _instance;

    public static IDDefine getInstance() {
        if (_instance == null)
            _instance = new IDDefine();
        return _instance;
    }

    public void setAPPID(String id) {
        APPID = id;
    }
}
