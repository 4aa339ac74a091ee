/*
 * Home screen: at creation it fills the header with the marquee text held by ApplicationData and
 * shows the cached home image URL through Glide, or a bundled drawable when no URL is cached. It
 * also registers NetworkChangeReceiver for connectivity and Wi-Fi broadcasts until onDestroy.
 * Tapping save runs three gates in order: network, then permission, then a last known fix. Only
 * when all three pass does it turn the fix into a maps link, a geocoded address and a timestamp
 * that MyGpsDataHelper stores. The history button only starts HistoryActivity.
 */
package com.dalneria.mygps.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalneria.mygps.R;
import com.dalneria.mygps.app.ApplicationData;
import com.dalneria.mygps.config.ClsGeneral;
import com.dalneria.mygps.config.Config;
import com.dalneria.mygps.helper.Utils;
import com.dalneria.mygps.model.FusedLocationModel;
import com.dalneria.mygps.receiver.NetworkChangeReceiver;
import com.dalneria.mygps.sqlitedb.MyGpsDataHelper;
import com.dalneria.mygps.sqlitedb.dbmodel.MyGpsDataModel;
import com.dalneria.mygps.utils.Common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows the remote header text and home background, saves the current location and opens
 * HistoryActivity.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Request code for the fine-location prompt; saveLocation returns right after asking, so the
     * click that raises the prompt saves nothing.
     */
    private static final int REQUEST_LOCATION = 1;
    TextView txtHeader;
    ImageView imgHomeBg;
    Button btnSaveLocation;
    Button btnHistory;
    MyGpsDataHelper myGpsDataHelper;
    /**
     * Created once in onCreate and reused for every lookup; HomeActivityTest reaches this field to
     * set the results it returns.
     */
    Geocoder geocoder;
    private NetworkChangeReceiver networkChangeReceiver;
    private ApplicationData applicationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The cast holds only while the manifest names ApplicationData as the application class;
        // any other class throws ClassCastException here.
        applicationData = (ApplicationData) getApplication();
        myGpsDataHelper = new MyGpsDataHelper(this);
        geocoder = new Geocoder(this);
        // Runs after applicationData is set, because initResources reads the marquee text from it.
        initResources();

        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter(Common.CONNECTIVITY_CHANGE);
        filter.addAction(Common.WIFI_STATE_CHANGED);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as this
        // activity; unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerReceiver(networkChangeReceiver, filter);
    }

    private void initResources() {
        txtHeader = findViewById(R.id.txtHeader);
        imgHomeBg = findViewById(R.id.imgHomeBg);
        btnSaveLocation = findViewById(R.id.btnSaveLocation);
        btnHistory = findViewById(R.id.btnHistory);

        Utils.setFont(this, txtHeader);
        txtHeader.setText(applicationData.getHeaderMarqueeText());
        // A marquee scrolls only while its TextView is selected.
        txtHeader.setSelected(true);

        // An empty cached URL or "0" means there is no remote home image, as on the splash.
        String homeUrl = ClsGeneral.getPreferences(this, Config.HOME_SCREEN_URL).trim();
        // Trimming first means a stored " 0 " is treated as "0" and falls back to the drawable.
        if (homeUrl.length() > 0 && !homeUrl.equalsIgnoreCase("0")) {
            Glide.with(this).load(homeUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgHomeBg);
        } else {
            imgHomeBg.setBackgroundResource(R.drawable.home_bg);
        }

        btnSaveLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLocation();
            }
        });
        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, HistoryActivity.class));
            }
        });
    }

    /**
     * Each early return leaves the database untouched: no network shows a toast, a missing
     * permission raises the system prompt, and no fix from either provider shows a toast.
     */
    private void saveLocation() {
        if (!Utils.checkNetworkStatus(this)) {
            Toast.makeText(this, R.string.nointernet, Toast.LENGTH_SHORT).show();
            return;
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only cached fixes are read and no new one is requested, so the saved point is whatever
        // fix the provider last held.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            Toast.makeText(this, R.string.no_location, Toast.LENGTH_SHORT).show();
            return;
        }
        FusedLocationModel fusedLocationModel = new FusedLocationModel();
        fusedLocationModel.setFusedLatitude(location.getLatitude());
        fusedLocationModel.setFusedLongitude(location.getLongitude());

        MyGpsDataModel myGpsDataModel = new MyGpsDataModel();
        // Doubles concatenate in Java's shortest form, so latitude 48.5 and longitude 2.25 give
        // the query 48.5,2.25 after q=.
        myGpsDataModel.setLocationUrl("https://maps.google.com/?q=" + fusedLocationModel.getFusedLatitude()
                + "," + fusedLocationModel.getFusedLongitude());
        // Geocoding runs synchronously inside the click handler; a failed or empty lookup yields
        // "" and the record is still saved.
        myGpsDataModel.setAddress(getAddress(fusedLocationModel));
        // The pattern gives a 19-character, 24-hour time, the shape HomeActivityTest matches with
        // its regex; the formatter uses the device's default locale and time zone.
        myGpsDataModel.setDates(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        myGpsDataHelper.saveMyGpsInfoIntoDb(myGpsDataModel);
        Toast.makeText(this, R.string.location_saved, Toast.LENGTH_SHORT).show();
    }

    /**
     * Geocoder's first address line for the location, or "" when it finds none or fails.
     */
    private String getAddress(FusedLocationModel fusedLocationModel) {
        try {
            // A maxResults of 1 asks for at most one Address, and only its first line is kept.
            List<Address> addresses = geocoder.getFromLocation(
                    fusedLocationModel.getFusedLatitude(), fusedLocationModel.getFusedLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkChangeReceiver);
    }
}
