/*
 * Shows a splash image, fetches remote app settings from the Firebase Realtime Database, and then
 * opens HomeActivity after a minimum display time. onCreate picks the image from a URL cached in
 * preferences or from a built-in drawable. loadAppPreference then reads the settings once, stores
 * them in ApplicationData and preferences, and may load a newly published splash URL through
 * loadSplash. startTimer measures the time since onResume and schedules login for whatever part of
 * the minimum delay is left; onStop cancels the timer and onResume restarts it. The activity
 * finishes without going home when the app is marked unpublished, the settings read fails, or a
 * splash image fails to load.
 */
package com.dalneria.mygps.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import com.dalneria.mygps.R;
import com.dalneria.mygps.app.ApplicationData;
import com.dalneria.mygps.config.ClsGeneral;
import com.dalneria.mygps.helper.AdsManager;
import com.dalneria.mygps.helper.Utils;
import com.dalneria.mygps.utils.Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    private ApplicationData applicationData;
    private Timer timer;
    /**
     * Minimum splash time; startTimer reduces it by the time already shown, and the reduced value
     * is kept for any restart.
     */
    private long delay = Common.splashTimeOut;
    private FirebaseDatabase mFirebaseInstance;
    private ImageView imageView;
    /**
     * splashShownTime is reset on every resume; timerStartTime stays null until startTimer first
     * runs.
     */
    private String splashShownTime, timerStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mFirebaseInstance = FirebaseDatabase.getInstance();
        applicationData = (ApplicationData) getApplication();
        imageView = findViewById(R.id.imageView);

        //-----Loading the splash from preference---
        String splashUrl = ClsGeneral.getPreferences(SplashActivity.this, "SPLASH_SCREEN_URL").trim();
        // A URL counts as usable only when it is non-empty and not "0"; otherwise the built-in
        // background is shown and settings are fetched without waiting for an image.
        if (splashUrl != null && splashUrl.length() > 0 && (!splashUrl.equalsIgnoreCase("0"))) {
            Glide.with(SplashActivity.this).load(splashUrl).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // A failed splash download ends the activity without opening the home screen.
                    finish();
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // Settings are fetched only after the cached image is on screen, and true
                    // tells loadAppPreference not to load a second image.
                    loadAppPreference(true);
                    // Returning false lets Glide still hand the image to the ImageView target.
                    return false;
                }
            })
                    .into(imageView);
        }else{
            imageView.setBackgroundResource(R.drawable.splash_bg);
            loadAppPreference(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of the visible period that startTimer measures against the delay.
        splashShownTime = Utils.getCurrentTime();
        // timerStartTime is set once startTimer has run: restart the timer that onStop cancelled.
        if (timerStartTime != null) {
            startTimer();
        }
    }


    /**
     * Loads a splash URL that arrived with the settings; the timer starts only once the image is
     * ready, while a failure finishes the activity.
     */
    private void loadSplash(String splashUrl) {
        Glide.with(SplashActivity.this).load(splashUrl).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                finish();
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                startTimer();
                return false;
            }
        })
                .into(imageView);
    }

    private void loadAppPreference(final boolean isSplashLoad) {
        try {

            // The listener removes itself on the first answer, so a later change to this node
            // does not reach the activity again.
            final DatabaseReference appPref = mFirebaseInstance.getReference("V1//AppPreference");
            appPref.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    appPref.removeEventListener(this);
                    boolean isAppPublish = dataSnapshot.child("isAppPublish").getValue(Boolean.class);
                    String splashBgURL = dataSnapshot.child("splashBgURL").getValue(String.class);
                    String homeBgURL = dataSnapshot.child("homeBgURL").getValue(String.class);
                    boolean isBackAds = dataSnapshot.child("isBackAds").getValue(Boolean.class);
                    boolean isClickAds = dataSnapshot.child("isClickAds").getValue(Boolean.class);

                    applicationData.setAppPublish(isAppPublish);
                    applicationData.setSplashBgURL(splashBgURL);
                    applicationData.setHomeBgURL(homeBgURL);

                    applicationData.setBackAds(isBackAds);
                    applicationData.setClickAds(isClickAds);

                    // The splash and home URLs are cached so the next launch can show the splash
                    // before the settings arrive.
                    ClsGeneral.setPreferences(SplashActivity.this, "SPLASH_SCREEN_URL", splashBgURL);
                    ClsGeneral.setPreferences(SplashActivity.this, "HOME_SCREEN_URL", homeBgURL);

                    String StartAppAccountID = dataSnapshot.child("StartAppAccountID").getValue(String.class);
                    String StartAppAppID = dataSnapshot.child("StartAppAppID").getValue(String.class);
                    ClsGeneral.setPreferences(SplashActivity.this, "StartAppAccountID", StartAppAccountID);
                    ClsGeneral.setPreferences(SplashActivity.this, "StartAppAppID", StartAppAppID);
                    String AdMobAppID = dataSnapshot.child("AdMobAppID").getValue(String.class);
                    String AdMobBannerID = dataSnapshot.child("AdMobBannerID").getValue(String.class);

                    String txtHomeMarHeader = dataSnapshot.child("txtHomeMarqueeHeader").getValue(String.class);
                    applicationData.setHeaderMarqueeText(txtHomeMarHeader);

                    ClsGeneral.setPreferences(SplashActivity.this, "AdMobAppID", AdMobAppID);
                    ClsGeneral.setPreferences(SplashActivity.this, "AdMobBannerID", AdMobBannerID);

                    Log.i(TAG, "===isAppPublish:" + isAppPublish);
                    // An unpublished app closes at the splash. Otherwise, if the cached image is
                    // already showing, the timer starts; if not, a usable new URL is loaded first
                    // and the timer waits for it.
                    if (isAppPublish) {
                        if (isSplashLoad) {
                            startTimer();
                        } else {
                            if (splashBgURL != null && splashBgURL.length() > 0 && (!splashBgURL.equalsIgnoreCase("0"))) {
                                loadSplash(splashBgURL);
                            } else {
                                startTimer();
                            }
                        }
                    } else {
                        finish();
                    }
                }
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    finish();
                    // Failed to read value
                    Log.e(TAG, "===Failed to read app title value.", databaseError.toException());
                }
            });
        } catch (Exception e) {
            // Any exception while setting up the read also finishes the activity.
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling on stop keeps login from opening HomeActivity while the splash is in the
        // background; onResume restarts the timer.
        stopTimer();
    }

    TimerTask timerTask;

    /**
     * Does nothing while a timer exists, so repeated calls schedule login only once.
     */
    private void startTimer() {
        if (timer == null) {
            timerStartTime = Utils.getCurrentTime();
            // Example: with delay at 3000 and 1000 elapsed since resume, the timer is scheduled
            // for 2000; with 3500 elapsed it goes home at once.
            long difference = Utils.getTimeDiff(splashShownTime, timerStartTime);
            if (difference > delay) {
                login();
            } else {
                // wait only for the rest of the minimum splash time
                delay = delay - difference;
                timer = new Timer();
                // A TimerTask runs only once, so each schedule takes a new one.
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        login();
                    }
                };
                timer.schedule(timerTask, delay);
            }
        }
    }

    private void stopTimer() {
        // Setting timer to null lets a later startTimer schedule again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void login() {

        // login can run on the timer's background thread, so starting the activity is moved to the
        // UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                // StartApp ads are initialised before HomeActivity opens, and the splash finishes
                // so that Back does not return to it.
                AdsManager.getAdsManager().initStartAppAds(SplashActivity.this);
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                startActivity(intent);
                stopTimer();
                finish();
            }
        });
    }
}
