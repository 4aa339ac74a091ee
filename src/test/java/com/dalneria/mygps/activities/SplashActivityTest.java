/*
 * Robolectric tests of SplashActivity's startup read. Each test writes a small JSON tree to a
 * temporary file and points the firebase.database.file property at it, which is where
 * FirebaseDatabase reads its tree. A published tree must land in ApplicationData and in the ad and
 * home-image preferences. HomeActivity must start only once the minimum splash time has passed,
 * also after a pause and resume. An unpublished tree or a missing file must finish the splash
 * without starting anything.
 */
package com.dalneria.mygps.activities;

import android.content.Intent;

import com.dalneria.mygps.app.ApplicationData;
import com.dalneria.mygps.config.ClsGeneral;
import com.dalneria.mygps.config.Config;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String DATABASE_FILE = "firebase.database.file";
    /**
     * The value held before any test ran, put back after each test so the property does not carry
     * over into other test classes.
     */
    private final String stubDatabase = System.getProperty(DATABASE_FILE);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreDatabase() {
        System.setProperty(DATABASE_FILE, stubDatabase);
    }

    private void useDatabase(boolean isAppPublish) throws Exception {
        File file = folder.newFile();
        // The tree sits under V1/AppPreference; only isAppPublish changes between tests, and the
        // other keys feed the assertions that follow.
        Files.write(file.toPath(), ("{\"V1\":{\"AppPreference\":{\"isAppPublish\":" + isAppPublish
                + ",\"splashBgURL\":\"\",\"homeBgURL\":\"https://example.com/home.png\",\"isBackAds\":true,"
                + "\"isClickAds\":false,\"StartAppAccountID\":\"acc\",\"StartAppAppID\":\"app\",\"AdMobAppID\":\"adApp\","
                + "\"AdMobBannerID\":\"banner\",\"txtHomeMarqueeHeader\":\"Hello\"}}}").getBytes("UTF-8"));
        System.setProperty(DATABASE_FILE, file.getPath());
    }

    @Test
    public void publishedDataIsStoredAndHomeOpensAfterTheMinimumTime() throws Exception {
        useDatabase(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The database answer is posted to the main looper, so idling delivers it before anything
        // is checked.
        shadowOf(getMainLooper()).idle();

        ApplicationData data = (ApplicationData) splash.getApplication();
        assertTrue(data.isAppPublish());
        assertTrue(data.isBackAds());
        assertFalse(data.isClickAds());
        assertEquals("", data.getSplashBgURL());
        assertEquals("https://example.com/home.png", data.getHomeBgURL());
        assertEquals("Hello", data.getHeaderMarqueeText());
        assertEquals("https://example.com/home.png", ClsGeneral.getPreferences(splash, Config.HOME_SCREEN_URL));
        assertEquals("acc", ClsGeneral.getPreferences(splash, Config.STARTAPP_ACCOUNT_ID));
        assertEquals("app", ClsGeneral.getPreferences(splash, Config.STARTAPP_APP_ID));
        assertEquals("adApp", ClsGeneral.getPreferences(splash, Config.ADMOB_APP_ID));
        assertEquals("banner", ClsGeneral.getPreferences(splash, Config.ADMOB_BANNER_ID));
        // Right after the read, home has not started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Waits in real time past the minimum, then idles so the start that is now due runs.
        Thread.sleep(3500);
        shadowOf(getMainLooper()).idle();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Home is started once, not twice.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void homeOpensAfterTheSplashIsLeftAndResumed() throws Exception {
        useDatabase(true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // Leaving and returning to the splash during the wait must not cancel the pending start of
        // home.
        controller.pause().stop().start().resume();

        Thread.sleep(3500);
        shadowOf(getMainLooper()).idle();
        Intent home = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void finishesWithoutHomeWhenUnpublishedOrUnreadable() throws Exception {
        useDatabase(false);
        SplashActivity unpublished = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the looper clock 5 s ahead, past any delay, so a pending start would
        // already have run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(unpublished.isFinishing());
        assertNull(shadowOf(unpublished).getNextStartedActivity());

        // A path with no file makes the read fail, which takes the onCancelled route.
        System.setProperty(DATABASE_FILE, new File(folder.getRoot(), "missing.json").getPath());
        SplashActivity unreadable = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(unreadable.isFinishing());
        assertNull(shadowOf(unreadable).getNextStartedActivity());
    }
}
