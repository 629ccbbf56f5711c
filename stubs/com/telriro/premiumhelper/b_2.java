// Stand-in for the premium/billing library's helper (com.telriro.premiumhelper), as the app calls
// it. No billing, no remote configuration, no network and no screens of its own: billing answers
// unpaid (premium stays false unless a test calls setPremium), and every call the app makes is
// recorded in calls and logged. One helper per application: a new Application gets a new,
// unpaid helper.
package com.telriro.premiumhelper;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import screens.ScreenStrategy;

public final class b_2 {
    // The companion: b_2.L.a() from Java, b_2.a_2.a() from Kotlin.
    public static final a_2 L = new a_2();

    private static b_2 instance;

    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public final Preferences d = new Preferences();

    public final Configuration i = new Configuration();

    public final Analytics m = new Analytics();

    public final Offering H = new Offering();

    public final Purchases F = new Purchases();

    public final State s = new State();

    // Read by the app only to touch it before it opens the settings screen.
    public final Object J = new Object();

    private final Application application;

    private b_2(Application application) {
        this.application = application;
    }

    public static final class a_2 {
        public static synchronized b_2 a() {
            Application application = ActivityThread.currentApplication();
            if (instance == null || instance.application != application) {
                instance = new b_2(application);
            }
            return instance;
        }
    }

    // For tests only (nothing in the app calls it): the one way premium becomes true.
    public static void setPremium(boolean premium) {
        a_2.a().d.premium = premium;
    }

    void record(String call) {
        calls.add(call);
        Log.i("PremiumHelper", "stand-in call: " + call);
    }

    static String name(Object activity) {
        return activity == null ? "null" : activity.getClass().getSimpleName();
    }

    // Whether the intro is complete, as stored under "intro_complete".
    public boolean h() {
        return Boolean.TRUE.equals(d.values.get("intro_complete"));
    }

    // Reloads the premium state: there is no billing to ask, so it stays as it is.
    public void g() {
        record("g reload");
    }

    // Whether the premium offer may be shown: only to an unpaid user.
    public boolean j() {
        return !d.h();
    }

    public void k(Activity activity) {
        record("k " + name(activity));
    }

    // The happy moment (the int is the caller's mask of defaulted arguments).
    public static void i(b_2 helper, Activity activity, int defaults) {
        helper.record("i happy moment " + name(activity) + " " + defaults);
    }

    // The rate dialog (the int is the caller's mask of defaulted arguments).
    public static void l(b_2 helper, FragmentManager fragmentManager, int defaults) {
        helper.record("l rate dialog " + defaults);
    }

    // Purchase state and stored flags.
    public final class Preferences {
        boolean premium;

        final Map<String, Boolean> values = new HashMap<>();

        public boolean h() {
            return premium;
        }

        public void m(String key, boolean value) {
            values.put(key, value);
            record("d.m " + key + " " + value);
        }
    }

    // Configuration: no remote values, so every flag is off; the main activity is the one the
    // app names in its manifest (application meta-data "premiumhelper.main_activity").
    public final class Configuration {
        public final App b = new App();

        public boolean f(String key) {
            return false;
        }

        public final class App {
            public Class<? extends Activity> getMainActivityClass() {
                try {
                    String name = application.getPackageManager()
                            .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA)
                            .metaData.getString("premiumhelper.main_activity");
                    return Class.forName(name).asSubclass(Activity.class);
                } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    // Event log.
    public final class Analytics {
        public void s(String name) {
            record("m.s event " + name);
        }
    }

    // The premium offer, by source. The stand-in has no premium screens, so its strategy builds
    // no intent.
    public final class Offering {
        public final ScreenStrategy strategy = (activity, type, extras) -> null;

        public void f(Activity activity, String source) {
            record("H.f offer " + name(activity) + " " + source);
        }
    }

    // Purchases: nothing is bought here.
    public final class Purchases {
        public void K(Activity activity) {
            record("F.K purchase " + name(activity));
        }
    }

    public static final class State {
        public boolean h;
    }
}
