/*
 * On each connectivity broadcast, stores the result of NetworkUtil.getConnectivityStatus in the
 * static Common.internetConnectivityStatus so other code can read it. It also sets internetStatus
 * to an empty string when connected, or to the nointernet string resource otherwise.
 */
package com.dalneria.mygps.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalneria.mygps.R;
import com.dalneria.mygps.utils.Common;
import com.dalneria.mygps.utils.NetworkUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {
    String internetStatus = "";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Common.internetConnectivityStatus = NetworkUtil.getConnectivityStatus(context);
        if (Common.internetConnectivityStatus) {
            internetStatus = "";
        } else {
            internetStatus = context.getString(R.string.nointernet);

        }


    }

}
