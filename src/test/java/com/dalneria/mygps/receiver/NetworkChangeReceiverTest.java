/*
 * Checks that the receiver HomeActivity registers keeps the static
 * Common.internetConnectivityStatus flag in step with the mobile network state, across connect,
 * disconnect and reconnect broadcasts.
 */
package com.dalneria.mygps.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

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

    /**
     * Reports only a mobile network in the given state, with Wi-Fi absent, then broadcasts the
     * action and idles the main looper so the receiver runs before the caller asserts.
     */
    private void broadcastMobile(Application app, NetworkInfo.State state, String action) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                null, ConnectivityManager.TYPE_MOBILE, 0, true, state));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        app.sendBroadcast(new Intent(action));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void homeScreenReceiverTracksConnectivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Setup runs onCreate, which registers the receiver; without a started activity, nothing
        // would handle the broadcasts.
        Robolectric.buildActivity(HomeActivity.class).setup();

        broadcastMobile(app, NetworkInfo.State.CONNECTED, Common.CONNECTIVITY_CHANGE);
        assertTrue(Common.internetConnectivityStatus);
        broadcastMobile(app, NetworkInfo.State.DISCONNECTED, Common.CONNECTIVITY_CHANGE);
        // The flag follows each broadcast, so it turns false again after being true.
        assertFalse(Common.internetConnectivityStatus);
        // The platform's wifi state broadcast is also heard.
        broadcastMobile(app, NetworkInfo.State.CONNECTED, WifiManager.WIFI_STATE_CHANGED_ACTION);
        assertTrue(Common.internetConnectivityStatus);
    }
}
