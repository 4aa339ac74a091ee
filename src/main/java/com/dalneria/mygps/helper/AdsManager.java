/*
 * Wraps ad setup behind one lazily created shared instance obtained through getAdsManager.
 * initStartAppAds reads the StartApp ids from preferences and, when an account id is present,
 * starts the StartApp SDK with the app id and turns off its splash ad. onBackStartApp hands a back
 * press to that SDK.
 */
package com.dalneria.mygps.helper;

import android.app.Activity;
import android.widget.LinearLayout;

import com.dalneria.mygps.config.ClsGeneral;
import com.dalneria.mygps.config.Config;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AdsManager {

    private static AdsManager adsManager;

    private AdsManager() {

    }

    public static AdsManager getAdsManager() {
        if (adsManager == null) {
            adsManager = new AdsManager();
        }
        return adsManager;
    }

    public void initStartAppAds(Activity activity) {

        String accountId = ClsGeneral.getPreferences(activity,
                Config.STARTAPP_ACCOUNT_ID).trim();
        String appId = ClsGeneral.getPreferences(activity,
                Config.STARTAPP_APP_ID).trim();

        // An empty or blank account id skips SDK setup entirely, because trim turns an
        // all-whitespace value into an empty string.
        if (accountId != null && accountId.length() > 0) {
            StartAppSDK.init(activity, appId, true);
            StartAppAd.disableSplash();
        }

    }

    public void onBackStartApp(Activity activity) {
        new StartAppAd(activity);
        StartAppAd.onBackPressed(activity);

    }

    public void initAdMobAds(Activity activity) {
        String appId = ClsGeneral.getPreferences(activity,
                Config.ADMOB_APP_ID).trim();
        if (appId != null && appId.length() > 0) {
        }

    }

    public void loadAdMobBannerAds(Activity activity, LinearLayout mainLayout) {

    }

}
