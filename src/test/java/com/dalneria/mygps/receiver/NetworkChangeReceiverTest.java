package com.dalneria.mygps.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalneria.mygps.activities.HomeActivity;
import com.dalneria.mygps.utils.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    private void broadcastMobile(Application app, NetworkInfo.State state) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                null, ConnectivityManager.TYPE_MOBILE, 0, true, state));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        app.sendBroadcast(new Intent(Common.CONNECTIVITY_CHANGE));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void homeScreenReceiverTracksConnectivity() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();

        broadcastMobile(app, NetworkInfo.State.CONNECTED);
        assertTrue(Common.internetConnectivityStatus);
        broadcastMobile(app, NetworkInfo.State.DISCONNECTED);
        assertFalse(Common.internetConnectivityStatus);
    }
}
