/*
 * Shows the locally saved GPS records as a scrolling list. onCreate reads every saved record
 * through MyGpsDataHelper once. initResources then sets up a vertical RecyclerView and either
 * attaches a MyRecyclerViewAdapter over that list or, when nothing is saved, shows an
 * empty-history placeholder instead. Leaving the screen with Back can trigger a StartApp back ad
 * when the ApplicationData flag set during the splash allows it.
 */
package com.dalneria.mygps.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dalneria.mygps.R;
import com.dalneria.mygps.adapter.MyRecyclerViewAdapter;
import com.dalneria.mygps.app.ApplicationData;
import com.dalneria.mygps.helper.AdsManager;
import com.dalneria.mygps.sqlitedb.MyGpsDataHelper;
import com.dalneria.mygps.sqlitedb.dbmodel.MyGpsDataModel;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    List<MyGpsDataModel> myGpsDataModel = new ArrayList<>();
    MyGpsDataHelper myGpsDataHelper;
    ArrayList<String> data;
    ArrayList<String> historyStrings;
    FrameLayout frameEmptyHistory;
    private RecyclerView.LayoutManager layoutManager;
    private MyRecyclerViewAdapter adapter;
    private ApplicationData applicationData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_history);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        applicationData = (ApplicationData) getApplication();
        myGpsDataHelper = new MyGpsDataHelper(this);
        // Records must be loaded before initResources, which chooses between the list and the
        // placeholder from their count.
        myGpsDataModel = myGpsDataHelper.getSavedData();
        initResources();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initResources() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        frameEmptyHistory = findViewById(R.id.frameEmptyHistory);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With zero records no adapter is set, so the list stays empty behind the visible
        // placeholder.
        if (myGpsDataModel.size() > 0) {
            frameEmptyHistory.setVisibility(View.GONE);
            adapter = new MyRecyclerViewAdapter(this, myGpsDataModel);
            recyclerView.setAdapter(adapter);
        } else {
            frameEmptyHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first and finishes the activity; the ad follows only when the
        // remote isBackAds flag was true.
        if (applicationData.isBackAds()) {
            AdsManager.getAdsManager().onBackStartApp(this);
            StartAppAd.onBackPressed(this);
        }

    }

}
