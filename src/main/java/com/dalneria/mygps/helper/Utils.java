/*
 * Static helpers shared by screens: a connectivity check over the Wi-Fi and mobile network types,
 * timestamp creation and comparison in one fixed text format, and applying the bundled typewriter
 * font to a TextView. getCurrentTime and getTimeDiff use the same pattern, so stamps from the
 * first can be passed to the second.
 */
package com.dalneria.mygps.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {
    /* Checking the network status Connected or not */
    public static boolean checkNetworkStatus(Context context) {
        final ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifi = conMgr
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        final NetworkInfo mobile = conMgr
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Returns true when either transport reports connected. A null NetworkInfo, as on a device
        // without that transport, counts as not connected.
        if ((mobile != null && mobile.isConnected())
                || (wifi != null && wifi.isConnected())) {

        } else
            return false;
        return true;
    }

    public static String getCurrentTime() {
        String s = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.SSS");
            s = sdf.format(Calendar.getInstance().getTime());
        } catch (Exception e) {
            System.out.println("===exp:" + e);
        }
        return s;
    }

    public static long getTimeDiff(String s1, String s2) {
        // Custom date format
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.SSS");
        Date d1 = null;
        Date d2 = null;
        long diff = 0;
        try {
            d1 = format.parse(s1);
            d2 = format.parse(s2);

            // in milliseconds
            diff = d2.getTime() - d1.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    /* Set the Common Font*/
    public static void setFont(Activity activity, TextView textview) {
        Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "fonts/American Typewriter Regular.ttf");
        textview.setTypeface(custom_font);
    }
}
