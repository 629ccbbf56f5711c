/*
 * Tests TextCopyActivity by starting it with an intent that may carry the text under copied_text.
 * Each test then clicks its views and reads what the screen started, put on the clipboard or
 * finished. Without the extra, the screen shows CopyServiceActivity.copiedText. The translate
 * click either starts TranslatetextActivity or, in the unpaid case, leaves a recorded offer entry
 * instead, depending on b_2.setPremium.
 */
package textcopy.jdklls.cptxtapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.telriro.premiumhelper.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;
import textcopy.jdklls.cptxtapp.Activities.TextCopyActivity;
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity;

/**
 * The copied-text screen, started as the selection screen starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class CopiedTextScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private TextCopyActivity start(String text) {
        Intent intent = new Intent(app, TextCopyActivity.class);
        // Null means the extra is left out entirely, which is the case the fallback test needs.
        if (text != null) {
            intent.putExtra("copied_text", text);
        }
        return Robolectric.buildActivity(TextCopyActivity.class, intent).setup().get();
    }

    @Test
    public void showsCopiesAndSharesTheText() {
        TextCopyActivity activity = start("Copied words");
        assertEquals("Copied words", ((TextView) activity.findViewById(R.id.copied_text_view)).getText().toString());

        activity.findViewById(R.id.share_layout).performClick();
        // Sharing starts a chooser, and the ACTION_SEND intent itself travels inside the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Copied words", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Copied words", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesAndLastCopiedTextIsShownWithoutExtra() {
        // Set before the start so that onCreate finds it when no extra is given.
        CopyServiceActivity.copiedText = "Earlier copy";
        TextCopyActivity activity = start(null);
        assertEquals("Earlier copy", ((TextView) activity.findViewById(R.id.copied_text_view)).getText().toString());
        activity.findViewById(R.id.toggle_icon).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void translateIsRefusedWhileUnpaid() {
        TextCopyActivity activity = start("Bonjour");
        activity.findViewById(R.id.action_layout).performClick();
        // Null means no activity was started. The click produced the offer entry checked next
        // instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(b_2.a_2.a().calls.contains("H.f offer TextCopyActivity translate_text"));
    }

    @Test
    public void translateOpensWithPremium() {
        b_2.setPremium(true);
        TextCopyActivity activity = start("Bonjour");
        activity.findViewById(R.id.action_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslatetextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bonjour", next.getStringExtra("message"));
        assertTrue(TextCopyActivity.copyPending);
        // The flag is static, so it is reset by hand to keep it out of later tests.
        TextCopyActivity.copyPending = false;
    }
}
