package com.brivonex.wechat;

/**
 * WeChat app id and secret, set from the "wechat" section of llwconfig.json.
 */
public class IDDefine {

    public static String WxAppId = "";
    public static String WxSecret = "";

    private static IDDefine _instance;

    public static IDDefine getInstance() {
        if (_instance == null)
            _instance = new IDDefine();
        return _instance;
    }

    public void setWxAppId(String id) {
        WxAppId = id;
    }

    public void setWxSecret(String secret) {
        WxSecret = secret;
    }
}
