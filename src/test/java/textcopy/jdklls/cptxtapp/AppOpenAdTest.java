/*
 * Checks when AppOpenManager shows the app-open ad and when it loads a new one. The test drives a
 * LifecycleRegistry by hand in place of the process lifecycle. setUp resets the static flags,
 * starts MainActivity and then moves the registry through create and a first start, so a loaded ad
 * is in place before each test. The checks read MobileAds.calls: shows are counted by their
 * prefix, and the last entry names what was loaded or where the ad was shown.
 */
package textcopy.jdklls.cptxtapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import textcopy.jdklls.cptxtapp.Activities.MainActivity;
import textcopy.jdklls.cptxtapp.CopyBasic.Copy_instance;

/**
 * The app-open ad: AppOpenManager watches the process lifecycle (here a registry the test moves,
 * standing for the process) and shows the ad when the app comes back to the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private AppOpenManager manager;
    private LifecycleRegistry process;
    // The registry holds its owner weakly.
    private LifecycleOwner owner;

    @Before
    public void setUp() {
        // These flags are static and outlive a test, so each run starts with no ad showing and no
        // skip pending.
        AppOpenManager.isShowingAd = false;
        MainActivity.skipAppOpenAd = false;
        manager = new AppOpenManager((Copy_instance) RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The lambda reads the process field when it is called, not when it is made. That is why
        // it can be created before process is assigned.
        owner = () -> process;
        process = new LifecycleRegistry(owner);
        process.addObserver(manager);
        process.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Cleared after ON_CREATE, so the recorded calls begin with the first start.
        MobileAds.calls.clear();
        // The first start finds no ad and loads one.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // appOpenAd is checked only after the main looper has run the work that the start queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
    }

    private long shows() {
        return MobileAds.calls.stream().filter(call -> call.startsWith("show app-open")).count();
    }

    private void returnToForeground() {
        // ON_STOP comes first because the registry ignores ON_START while it is already STARTED.
        // Without it, no return to the foreground would be seen.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Test
    public void adIsShownOnceOnReturnAndReloadedWhenDismissed() {
        returnToForeground();
        assertEquals(1, shows());
        // The ad is shown over the MainActivity started in setUp.
        assertTrue(MobileAds.calls.get(MobileAds.calls.size() - 1).endsWith("MainActivity"));
        assertTrue(AppOpenManager.isShowingAd);
        // Not while one shows.
        returnToForeground();
        assertEquals(1, shows());
        // Idling lets the shown ad finish. That clears isShowingAd, and the fresh load becomes the
        // last recorded call.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertEquals("load app-open app-open", MobileAds.calls.get(MobileAds.calls.size() - 1));
        assertNotNull(manager.appOpenAd);
    }

    @Test
    public void skipFlagLetsOneReturnPassWithoutAnAd() {
        MainActivity.skipAppOpenAd = true;
        returnToForeground();
        assertEquals(0, shows());
        assertFalse(MainActivity.skipAppOpenAd);
        returnToForeground();
        assertEquals(1, shows());
    }

    @Test
    public void adOlderThanFourHoursIsNotShownButReplaced() {
        Object old = manager.appOpenAd;
        // Moves the load time back by 4 * 3,600,000 + 1 = 14,400,001 ms, one millisecond past four
        // hours.
        manager.loadTime -= 4 * 3600000L + 1;
        returnToForeground();
        assertEquals(0, shows());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
        // An identity check: the expired ad was replaced, not reused.
        assertFalse(old == manager.appOpenAd);
    }
}
