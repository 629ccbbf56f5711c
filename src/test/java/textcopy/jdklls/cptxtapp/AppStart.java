/*
 * Follows the app's start-up chain one activity at a time. Each launched activity is built, given
 * ten seconds of looper time, and then asked through its shadow which activity it started next.
 * The last activity's content view tree is printed depth first, one indented line per view that is
 * not gone.
 */
package textcopy.jdklls.cptxtapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way Android does, under Robolectric: the Application from the manifest, then
 * the launcher activity, following each screen it starts, and prints what the last screen shows.
 * Run it with `mvn -q test -Dtest=AppStart` (the plain `mvn test` leaves it out: it checks nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Ads (stand-in) calls: " + com.google.android.gms.ads.MobileAds.calls);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // An intent without a component ends the walk, because only an explicit class name can be
        // built.
        while (intent != null && intent.getComponent() != null) {
            System.out.println("Starts: " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Ten seconds of looper time let delayed work posted by the screen run, so a start
            // that it schedules is recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Takes the next recorded start from this activity's shadow. Null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // Returning here drops a gone view together with its whole subtree.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getVisibility() == View.INVISIBLE) {
            line.append(" (hidden)");
        }
        // Only ids whose top byte is 0x7f, the app's own resource package, get a name. For
        // example, 0x7f080001 >>> 24 gives 0x7f. Framework ids such as android.R.id.content are
        // left unnamed.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof CompoundButton) {
            line.append(((CompoundButton) view).isChecked() ? " [on]" : " [off]");
        }
        // Empty texts are left out, so plain containers print just their class.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
