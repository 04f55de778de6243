/*
 * Defines integer ids for events in two sets. DO* ids are for requests the game makes, numbered 1
 * to 32 with 9 unused. ON* ids are for results sent back, numbered 1 to 7 and 11 to 17. The sets
 * overlap: 1 is both DOGAMEREADY and ONVIDEORET, so an id means nothing without knowing its
 * direction. A static table maps some DO* ids to method names, and getMethodName looks them up.
 */
package com.brivonex.define;

import android.util.SparseArray;

public class LLWEventDefine {

    public static int DOGAMEREADY = 1;

    public static int DOSHOWVIDEO = 2;

    public static int DOSHOWINTER = 3;

    public static int DOSHOWFULLSCREEN = 4;

    public static int DOHIDEBANNER = 6;

    public static int DOPAY = 7;

    public static int DOLOGIN = 8;

    public static int DOSHOWSPLASH = 10;

    public static int DOGETIDFA = 11;

    public static int DOSHOWNAVI = 12;

    public static int DOVIBRATESHORT = 14;

    public static int DOSHOWNATIVE = 15;

    public static int DOHIDENATIVE = 16;

    public static int DOORIGINADCLICK = 17;

    public static int DOSHOWBANNER = 5;

    public static int DOSHARE = 18;

    public static int DOSHOWNAVI1 =19;

    public static int DOJUMPLINK =21;

    public static int DOHIDENAVI1 =20;

    public static int DOHIDEORIGIN =22;

    public static int DOREPORT =23;

    public static int DOREPORTWITHKEY =24;

    public static int DOBINDWECHAT =25;

    public static int DOCHANGEGAME =26;

    public static int DOVIBRATELONG =27;

    public static int DOSETUSERID =28;

    public static int DOGETUSERINFO =29;

    public static int DOSETMISSIONINFO =30;

    public static int DOGETMISSIONINFO =31;

    public static int DOPLAYSOUND =32;

    public static int DOHIDENAVI = 13;
    

    /**
     * Result ids are not declared in numeric order: ONSOUNDALL is 13 while ONMUTEALL, declared
     * before it, is 14.
     */
    public static int ONVIDEORET = 1;

    public static int ONFULLSCREENRET = 2;

    public static int ONPAYRET = 3;

    public static int ONNETCHANGE = 4;

    public static int ONDEVICEINFO = 5;

    public static int ONLOGINRET = 6;

    public static int ONNATIVERET = 7;

    public static int ONIDFAINFO = 11;

    public static int ONUPDATENAVI = 12;

    public static int ONMUTEALL = 14;

    public static int ONSOUNDALL = 13;

    public static int ONBINDWECHAT =15;

    public static int ONGETUSERINFO = 16;

    public static int ONGETMISSIONINFO = 17;

    // 事件id -> 方法名
    public static SparseArray<String> array = new SparseArray<>();
    static {
        // The table is filled once, when the class loads, using the id values at that moment; the
        // id fields are not final, so reassigning one later does not move its entry. Only the ids
        // put here get a name; DOSHOWNAVI, DOHIDENAVI, both vibrate ids and several others have
        // none.
        array.put(DOGAMEREADY,"onGameReady");
        array.put(DOSHOWVIDEO,"showVideo");
        array.put(DOSHOWINTER,"showInter");
        array.put(DOSHOWFULLSCREEN,"showFullScreen");
        array.put(DOHIDEBANNER,"hideBanner");
        array.put(DOPAY,"doPay");
        array.put(DOLOGIN,"doLogin");
        array.put(DOSHOWNATIVE,"showNative");
        array.put(DOSHOWSPLASH,"showSplash");
        array.put(DOSHOWBANNER,"showBanner");
        array.put(DOSHARE,"doShare");
        array.put(DOJUMPLINK,"doJumpLink");
        array.put(DOHIDENATIVE,"hideNative");

        array.put(DOREPORT,"doReport");
        array.put(DOREPORTWITHKEY,"doReportWithKey");
        array.put(DOBINDWECHAT,"doBindWechat");
        array.put(DOGETIDFA,"doGetIdfa");
        array.put(DOPLAYSOUND,"doPlaySound");
        array.put(DOGETUSERINFO,"doGetUserInfo");
    }

    /**
     * Returns the mapped name, or null when the id has no entry: getMethodName(12) gives null
     * because DOSHOWNAVI was never put in the table, while getMethodName(7) gives "doPay".
     */
    public static String  getMethodName(int eventId){
        return array.get(eventId);
    }
}
