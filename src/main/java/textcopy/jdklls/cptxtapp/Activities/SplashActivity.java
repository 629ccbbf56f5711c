/*
 * Splash screen built on the premium helper's splash activity that, before the base onCreate runs,
 * may record intro_complete as true when its own RanBefore111 preference is set.
 */
package textcopy.jdklls.cptxtapp.Activities;

import android.os.Bundle;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

public class SplashActivity extends PHSplashActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getSharedPreferences("Activities.SplashActivity", MODE_PRIVATE).getBoolean("RanBefore111", false) && !com.telriro.premiumhelper.b_2.L.a().h()) {
            com.telriro.premiumhelper.b_2.L.a().d.m("intro_complete", true);
        }
        super.onCreate(savedInstanceState);
    }
}
