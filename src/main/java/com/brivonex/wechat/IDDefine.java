package com.brivonex.wechat;

/**
 * WeChat app id, set from the "wechat" section of llwconfig.json. The app ships no secret: the
 * game server trades the login code for the user, so WxSecret stays empty.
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
