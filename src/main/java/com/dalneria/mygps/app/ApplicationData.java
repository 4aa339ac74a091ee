/*
 * Keeps app-wide settings in memory on one shared object: splash and home background URLs, the
 * header marquee text, and three flags for publish state, back-press ads and click ads. The static
 * field is filled by onCreate, or lazily by getInstance, and callers then set and read values on
 * that object through its setters and getters. Nothing here is saved, so all values return to null
 * or false when the process restarts.
 */
package com.dalneria.mygps.app;

import android.app.Application;
import android.util.Log;

public class ApplicationData extends Application {

    /**
     * Shared instance. getApplicationData returns it as it stands, so it may give null before
     * onCreate or getInstance has run, while getInstance creates it on first use.
     */
    private static ApplicationData applicationData;
    private String splashBgURL;
    private String homeBgURL;
    private String headerMarqueeText;
    private boolean isAppPublish;
    private boolean isBackAds;
    private boolean isClickAds;

    public String getHeaderMarqueeText()
    {

        return headerMarqueeText;
    }

    public void setHeaderMarqueeText(String  headerMarqueeText)
    {
        this.headerMarqueeText = headerMarqueeText;
        Log.e("this.headerMarqueeText",headerMarqueeText);
    }

    public static ApplicationData getInstance() {
        if (applicationData == null) {
            applicationData = new ApplicationData();
        }
        return applicationData;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (applicationData == null) {
            applicationData = new ApplicationData();
        }
    }


    public boolean isAppPublish() {
        return isAppPublish;
    }

    public void setAppPublish(boolean appPublish) {
        isAppPublish = appPublish;
    }

    public static ApplicationData getApplicationData() {
        return applicationData;
    }

    public static void setApplicationData(ApplicationData applicationData) {
        ApplicationData.applicationData = applicationData;
    }

    public String getSplashBgURL() {
        return splashBgURL;
    }

    public void setSplashBgURL(String splashBgURL) {
        this.splashBgURL = splashBgURL;
    }

    public String getHomeBgURL() {
        return homeBgURL;
    }

    public void setHomeBgURL(String homeBgURL) {
        this.homeBgURL = homeBgURL;
    }

    public boolean isBackAds() {
        return isBackAds;
    }

    public void setBackAds(boolean backAds) {
        isBackAds = backAds;
    }

    public boolean isClickAds() {
        return isClickAds;
    }

    public void setClickAds(boolean clickAds) {
        isClickAds = clickAds;
    }
}
