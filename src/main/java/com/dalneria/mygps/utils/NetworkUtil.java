package com.dalneria.mygps.utils;

import android.content.Context;

import com.dalneria.mygps.helper.Utils;

public class NetworkUtil {
    /* true when a Wi-Fi or mobile network is connected */
    public static boolean getConnectivityStatus(Context context) {
        return Utils.checkNetworkStatus(context);
    }
}
