/*
 * Robolectric tests of HomeActivity: the header shows the marquee text, and a save with
 * permission, a GPS fix and a geocoder result stores one row. Each failing gate stores nothing and
 * shows its own message, and the history button starts HistoryActivity.
 */
package com.dalneria.mygps.activities;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.dalneria.mygps.R;
import com.dalneria.mygps.app.ApplicationData;
import com.dalneria.mygps.sqlitedb.MyGpsDataHelper;
import com.dalneria.mygps.sqlitedb.dbmodel.MyGpsDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private HomeActivity startHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private List<MyGpsDataModel> saved() {
        return new MyGpsDataHelper(app).getSavedData();
    }

    @Test
    public void headerShowsTheMarqueeText() {
        ((ApplicationData) app).setHeaderMarqueeText("Hello from the splash");
        TextView header = startHome().findViewById(R.id.txtHeader);
        assertEquals("Hello from the splash", header.getText().toString());
    }

    @Test
    public void saveStoresTheFixWithItsAddressAndDate() {
        // Permission and fix are in place before the click; the fix comes from GPS, so the network
        // provider is never consulted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(2.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        HomeActivity home = startHome();
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "1 Rue de Rivoli, Paris");
        // The geocoder field exists only after onCreate, so its single result is set after the
        // activity starts.
        shadowOf(home.geocoder).setFromLocation(Collections.singletonList(address));

        home.findViewById(R.id.btnSaveLocation).performClick();

        List<MyGpsDataModel> rows = saved();
        assertEquals(1, rows.size());
        // 48.5 and 2.25 print unchanged when concatenated, which gives this exact query.
        assertEquals("https://maps.google.com/?q=48.5,2.25", rows.get(0).getLocationUrl());
        assertEquals("1 Rue de Rivoli, Paris", rows.get(0).getAddress());
        // The time itself varies, so only the yyyy-MM-dd HH:mm:ss shape is checked.
        assertTrue(rows.get(0).getDates().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(app.getString(R.string.location_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveStoresNothingWithoutPermissionFixOrNetwork() {
        HomeActivity home = startHome();
        home.findViewById(R.id.btnSaveLocation).performClick();
        // Without the permission, the click only raises the prompt, and it asks for fine location
        // alone.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.findViewById(R.id.btnSaveLocation).performClick();
        // The permission is now granted, but there is no last known fix from GPS or network.
        assertEquals(app.getString(R.string.no_location), ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks both mobile and Wi-Fi disconnected; the network check comes first in saveLocation,
        // so this click stops there despite the granted permission.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        home.findViewById(R.id.btnSaveLocation).performClick();
        assertEquals(app.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
        // None of the three clicks wrote a row.
        assertEquals(0, saved().size());
    }

    @Test
    public void historyButtonOpensHistory() {
        HomeActivity home = startHome();
        home.findViewById(R.id.btnHistory).performClick();
        // Only the intent is checked; Robolectric records it without starting HistoryActivity.
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
