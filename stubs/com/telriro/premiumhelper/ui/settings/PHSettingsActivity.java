// Stand-in for the premium/billing library's settings screen: records that it was opened, with
// the keys of its extras, and shows them as plain text.
package com.telriro.premiumhelper.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.telriro.premiumhelper.b_2;

public class PHSettingsActivity extends Activity {
    // Read by the app before it opens this screen; it holds nothing.
    public static int d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String text = "Settings " + (extras == null ? "[]" : extras.keySet());
        b_2.a_2.a().calls.add("PHSettingsActivity " + text);
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
