// Stand-in for the premium/billing library's activity lifecycle callbacks (for one activity, with a
// task to run next). Only PremiumFlow.registerLifecycleCallbacks, which nothing in the app calls,
// registers them, so the stand-in does nothing on any event.
package hooks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public ActivityCallbacks(Activity activity, String activityName, Runnable nextAction) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
