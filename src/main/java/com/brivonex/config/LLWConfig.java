/*
 * Holds the SDK's settings as public static fields with built-in defaults, plus an instance whose
 * setters overwrite those same statics. Every field is static, so a value set through
 * getInstance() is what any code reading LLWConfig.FIELD sees from then on. Settings must
 * therefore be set before the code that reads them runs; WXEntryActivity, for instance, reads
 * USERINFOURL, GAMEID and CHANNELID when it builds its request.
 */
package com.brivonex.config;

public class LLWConfig {

    private static LLWConfig _instance = null;

    /** 配置广告 */
    public static String[] Ads = {"topon"};

    /** 配置统计 */
    public static String[] Analytics = {"umeng"};

    /** 配置帐号系统 */
    public static String[] Accounts = {"wechat"};

    /** 配置市场通路 */
    public static String[] Markets = {"ttmarket"};

    /** 配置其他 */
    public static String[] Others = {};

    //渠道号
    public static String CHANNELID = "android.mycs";
    //游戏id
    public  static  int GAMEID = 33011;
    //CP的SDK版本号
    public static  int VERSION = 100001;
    //cp标识
    public static  int PLATTYPE = 4;
    //启动页开关
    public static boolean SPLASHSWITCH = false;
    //是否开启游客登陆
    public static boolean GuestLogin = false;
    //游客登陆地址
    public static String LOGINURL = "https://login.example/game/login";
    //微信用户信息地址
    public static String USERINFOURL = "https://www.game-sdk.example/weixin/userInfo";


    /**
     * Creates the single instance on the first call and returns that same object on later calls;
     * the object holds no fields of its own.
     */
    public static LLWConfig getInstance() {
        if(_instance == null) {
            _instance = new LLWConfig();
        }

        return _instance;
    }

    /**
     * Each setter stores the argument as given, null included, and replaces the default for the
     * whole process.
     */
    public void setAds(String[] ads) {
        Ads = ads;
    }

    public void setAnalytics(String[] analytics) {
        Analytics = analytics;
    }

    public void setAccounts(String[] accounts) { Accounts = accounts; }

    public void setMarkets(String[] markets) { Markets = markets; }

    public void setOthers(String[] others) { Others = others; }

    public void setCHANNELID(String channelid) { CHANNELID = channelid; }

    public void setGAMEID(int gameid) { GAMEID = gameid; }

    public void setVERSION(int version) { VERSION = version; }

    public void setPLATTYPE(int plattype) { PLATTYPE = plattype; }

    public void setSPLASHSWITCH(boolean splashswitch) { SPLASHSWITCH = splashswitch; }

    public void setGuestLogin(boolean guestLogin) { GuestLogin = guestLogin; }

    public void setLOGINURL(String loginurl) { LOGINURL = loginurl; }

    public void setUSERINFOURL(String userinfourl) { USERINFOURL = userinfourl; }

}
