// Stand-in for the premium/billing library's splash screen: no ads, no consent, no wait; it goes
// straight on to the main activity the app names (helper configuration) and finishes.
package com.telriro.premiumhelper.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telriro.premiumhelper.b_2;

public class PHSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, b_2.a_2.a().i.b.getMainActivityClass()));
        finish();
    }
}
