/*
 * Holds string constants used as keys and names elsewhere: preference keys for the StartApp and
 * AdMob ids, which AdsManager reads; field names and path prefixes for remote data; saved-screen
 * and flag keys; and the font file name that Utils.setFont also loads from the fonts asset folder.
 */
package com.dalneria.mygps.config;

public class Config {

    public static final String STARTAPP_ACCOUNT_ID = "StartAppAccountID";
    public static final String STARTAPP_APP_ID = "StartAppAppID";
    public static final String ADMOB_APP_ID = "AdMobAppID";
    public static final String ADMOB_BANNER_ID = "AdMobBannerID";
    public static final String FONT_AMERICAN_TYPEWRITER_REGULAR = "American Typewriter Regular.ttf";
    public static final String APP_PREFERENCE = "V1//AppPreference";
    public static final String FIREBASE_DATA_SOURCE = "V1/";
    public static final String FIREBASE_SPLASH_BG_URL = "splashBgURL";
    public static final String FIREBASE_HOME_BG_URL = "homeBgURL";
    public static final String FIREBASE_HEADER_MARQUEE_TEXT ="txtHomeMarqueeHeader";
    public static final String SPLASH_SCREEN_URL = "SPLASH_SCREEN_URL";
    public static final String HOME_SCREEN_URL = "HOME_SCREEN_URL";
    public static final String IS_APP_PUBLISH = "isAppPublish";
    public static final String IS_BACK_ADS = "isBackAds";
    public static final String IS_CLICK_ADS = "isClickAds";
    public static final String PART = "snippet";
    public static final String ORDER = "date";
    public static final String MAX_SIZE = "25";

    /**
     * The only mutable member, and it starts null, so readers must handle null until something
     * assigns it.
     */
    public static String devKey = null;

}
