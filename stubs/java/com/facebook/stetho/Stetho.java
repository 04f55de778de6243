/*
 * Stand-in for Stetho, a debugging bridge (served only as an AAR, which Maven puts on no class
 * path): only the member this app calls, which does nothing here.
 */
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    public static void initializeWithDefaults(Context context) {
    }
}
