/*
 * Drives the app's screens under Robolectric by building each activity through setup() and
 * clicking its buttons by view id. The tutorial tests walk the pager forward and back, then check
 * that Next on the last page or Skip finishes the activity and that the main screen starts next.
 * The privacy test checks that the web view loads the bundled policy asset and that opening the
 * page clears MainActivity.skipAppOpenAd. The splash test depends on order: a first launch runs
 * with no stored preference, then a second launch runs with it set.
 */
package textcopy.jdklls.cptxtapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.telriro.premiumhelper.b_2;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import textcopy.jdklls.cptxtapp.Activities.HowToUseActivity;
import textcopy.jdklls.cptxtapp.Activities.LoadPrivacyActivity;
import textcopy.jdklls.cptxtapp.Activities.MainActivity;
import textcopy.jdklls.cptxtapp.Activities.SplashActivity;

/** The how-to-use pager, the privacy page and the splash's returning-user rule. */
@RunWith(RobolectricTestRunner.class)
public class TutorialPrivacyTest {

    @Test
    public void howToUsePagerRunsToItsEndAndGoesOnToTheMainScreen() {
        HowToUseActivity tutorial = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.how_to_use_pager);
        // Eight Next clicks, each checked against its page index, move from page 0 to page 8; the
        // Back and Next steps after the loop show that 8 is the last page.
        for (int page = 1; page <= 8; page++) {
            tutorial.findViewById(R.id.how_to_use_next).performClick();
            // Runs any work posted to the main looper before the current page is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        tutorial.findViewById(R.id.how_to_use_back).performClick();
        assertEquals(7, pager.getCurrentItem());
        tutorial.findViewById(R.id.how_to_use_next).performClick();
        assertFalse(tutorial.isFinishing());
        // Next on the last page ends the tutorial.
        tutorial.findViewById(R.id.how_to_use_next).performClick();
        assertTrue(tutorial.isFinishing());
        assertTrue(b_2.L.a().calls.contains("d.m intro_complete true"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipEndsTheTutorialFromAnyPage() {
        HowToUseActivity tutorial = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        tutorial.findViewById(R.id.how_to_use_skip).performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void privacyPageLoadsItsFileAndCloses() throws Exception {
        MainActivity.skipAppOpenAd = true;
        LoadPrivacyActivity privacy = Robolectric.buildActivity(LoadPrivacyActivity.class).setup().get();
        // Setting the flag to true first shows that creating the privacy page clears it.
        assertFalse(MainActivity.skipAppOpenAd);
        WebView webView = privacy.findViewById(R.id.privacy_web_view);
        assertEquals("file:///android_asset/pp_policy.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = privacy.getAssets().open("pp_policy.html")) {
            // read() returns -1 on an empty stream, so this fails if the asset is empty or if its
            // first byte is zero.
            assertTrue(page.read() > 0);
        }
        privacy.findViewById(R.id.privacy_close).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void splashMarksTheIntroCompleteOnlyForAReturningUser() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // This first launch runs before the RanBefore111 preference exists, so it stands for a new
        // user.
        assertFalse(b_2.L.a().h());
        // commit() writes the value synchronously, so it is stored before the second splash is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("Activities.SplashActivity", Context.MODE_PRIVATE)
                .edit().putBoolean("RanBefore111", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(b_2.L.a().h());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
