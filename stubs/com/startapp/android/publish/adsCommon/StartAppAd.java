/*
 * Stand-in for the StartApp ads SDK's StartAppAd: it logs each call and shows no ad.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private static final String TAG = "StartAppAd";

    public StartAppAd(Context context) {
        Log.i(TAG, "new StartAppAd");
    }

    public static void onBackPressed(Context context) {
        Log.i(TAG, "onBackPressed");
    }

    public static void disableSplash() {
        Log.i(TAG, "disableSplash");
    }
}
