/*
 * Stand-in for Fresco (served only as an AAR, which Maven puts on no class path): only the members
 * this app calls. SimpleDraweeView loads its image itself, so there is nothing to set up.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    public static void initialize(Context context) {
    }
}
