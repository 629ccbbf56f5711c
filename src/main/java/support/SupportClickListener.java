/*
 * Click handler for the contact-support screen: on click it passes the activity, the stored tag
 * and source, and the text of the activity's q() view to E.d on the object from b_2.a_2.a(), then
 * closes the activity.
 */
package support;

import android.view.View;

import com.telriro.premiumhelper.b_2;
import com.telriro.premiumhelper.support.ContactSupportActivity;

public final class SupportClickListener implements View.OnClickListener {
    public final ContactSupportActivity activity;
    public final String supportTag;
    public final String supportSource;

    public SupportClickListener(ContactSupportActivity contactSupportActivity, String supportTag, String supportSource) {
        this.activity = contactSupportActivity;
        this.supportTag = supportTag;
        this.supportSource = supportSource;
    }

    @Override
    public final void onClick(View view) {
        int i = ContactSupportActivity.f;
        b_2.L.getClass();
        b_2.a_2.a().E.d(this.activity, this.supportTag, this.supportSource, this.activity.q().getText().toString());
        // Finishing comes after the hand-off, so the screen closes only once that call has
        // returned.
        this.activity.finish();
    }
}
