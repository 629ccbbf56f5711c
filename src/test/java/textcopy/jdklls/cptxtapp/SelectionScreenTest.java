/*
 * Builds CopyServiceActivity from an intent that carries three captured text nodes with their
 * bounds, as a capture would send them. The tests check that each node becomes a CopyView child of
 * the overlay container, and that a tap selects or deselects it. They also check what copy, open,
 * share, long press, close and back do with the selection. The selection is joined with newlines
 * in captured order, whatever order the taps came in. The static fields CopyServiceActivity.dialog
 * and copiedText are cleared before each test, and a test that sets CopyService.floatingView
 * resets it when done. The first-use message is kept away by the "skipMessage" preference unless
 * start(false) is used.
 */
package textcopy.jdklls.cptxtapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;
import textcopy.jdklls.cptxtapp.Activities.TextCopyActivity;
import textcopy.jdklls.cptxtapp.CopyAccessibility.Copy;
import textcopy.jdklls.cptxtapp.CopyAccessibility.CopyView;
import textcopy.jdklls.cptxtapp.Service.CopyService;

/**
 * The selection screen, started the way CopyService starts it after a capture.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionScreenTest {
    /**
     * The application context, used for the intent, the preferences and the clipboard.
     */
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both fields are static, so an earlier test's dialog or text would otherwise still be
        // there at the start of the next.
        CopyServiceActivity.dialog = null;
        CopyServiceActivity.copiedText = null;
    }

    // The intent CopyService.copyScreenText sends with the nodes it captured.
    private CopyServiceActivity start(boolean skipMessage) {
        if (skipMessage) {
            // commit() writes at once, so the flag is stored before the activity's onCreate reads
            // it.
            app.getSharedPreferences("MyPrefsFile1", Context.MODE_PRIVATE).edit().putString("skipMessage", "checked").commit();
        }
        ArrayList<Copy> nodes = new ArrayList<>();
        // Bounds are left, top, right, bottom; each node is 290 wide and 60 tall, and the nodes
        // are stacked 100 apart.
        nodes.add(new Copy(new Rect(10, 100, 300, 160), "First line"));
        nodes.add(new Copy(new Rect(10, 200, 300, 260), "Second line"));
        nodes.add(new Copy(new Rect(10, 300, 300, 360), "Third line"));
        Intent intent = new Intent(app, CopyServiceActivity.class);
        // Same flags a service needs to start an activity from outside a task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putParcelableArrayListExtra("copy_nodes", nodes);
        intent.putExtra("source_package", "com.example.reader");
        return Robolectric.buildActivity(CopyServiceActivity.class, intent).setup().get();
    }

    /**
     * Finds a node's view by its text and throws AssertionError when none matches, so a missing
     * view fails the test with the text that was sought.
     */
    private static CopyView view(CopyServiceActivity activity, String text) {
        FrameLayout frame = activity.findViewById(R.id.overlay_container);
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            if (child instanceof CopyView && ((CopyView) child).getText().equals(text)) {
                return (CopyView) child;
            }
        }
        throw new AssertionError("no CopyView for " + text);
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing was ever copied, which the empty-selection test relies on.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void capturedNodesAreSelectedAndCopied() {
        CopyServiceActivity activity = start(true);
        FrameLayout frame = activity.findViewById(R.id.overlay_container);
        int copyViews = 0;
        // Only CopyView children are counted, because the container can also hold other views.
        for (int i = 0; i < frame.getChildCount(); i++) {
            copyViews += frame.getChildAt(i) instanceof CopyView ? 1 : 0;
        }
        assertEquals(3, copyViews);
        // Placed at its captured bounds, below the status bar.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view(activity, "Third line").getLayoutParams();
        // The left margin is the rect's left of 10, and the width is 300 − 10 = 290; the top is
        // not checked because the status bar shifts it.
        assertEquals(10, params.leftMargin);
        assertEquals(290, params.width);

        // Tapped out of order, copied in the captured order.
        view(activity, "Third line").performClick();
        view(activity, "First line").performClick();
        // The copy button puts the selection on the clipboard and shows the result dialog.
        activity.findViewById(R.id.copy_button).performClick();
        // Idled so that posted work has finished before the clipboard and dialog are read.
        idle();
        assertEquals("First line\nThird line", clipboard());
        assertTrue(CopyServiceActivity.dialog.isShowing());
        // The dialog's copy action closes the dialog and finishes the screen.
        CopyServiceActivity.dialog.findViewById(R.id.tv_copy).performClick();
        assertFalse(CopyServiceActivity.dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void barSelectsAllClearsOpensAndGoesBack() {
        // The capture hides the floating icon and marks the copy in progress before the screen opens.
        CopyService.floatingView = new FrameLayout(app);
        CopyService.floatingView.setVisibility(View.GONE);
        CopyService.isCopying = true;
        CopyServiceActivity activity = start(true);
        // Select all picks every node, read back through getSelectedText in captured order.
        activity.findViewById(R.id.select_all_button).performClick();
        assertEquals("First line\nSecond line\nThird line", activity.getSelectedText());
        // Deselect empties the selection kept in the public selectedViews.
        activity.findViewById(R.id.deselect_button).performClick();
        assertTrue(activity.selectedViews.isEmpty());

        view(activity, "Third line").performClick();
        view(activity, "First line").performClick();
        // Open copies the selection, starts TextCopyActivity with it as "copied_text" and shows
        // the floating icon again.
        activity.findViewById(R.id.open_button).performClick();
        assertEquals("First line\nThird line", clipboard());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextCopyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("First line\nThird line", next.getStringExtra("copied_text"));
        assertEquals(View.VISIBLE, CopyService.floatingView.getVisibility());

        // Back, from the button and from the system, leaves the way close does.
        CopyService.floatingView.setVisibility(View.GONE);
        CopyService.isCopying = true;
        // A fresh screen is built for each exit path, because the previous one has finished.
        activity = start(true);
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(View.VISIBLE, CopyService.floatingView.getVisibility());
        // Leaving through back resets the in-progress flag, so a new capture can begin.
        assertFalse(CopyService.isCopying);
        CopyService.floatingView.setVisibility(View.GONE);
        CopyService.isCopying = true;
        activity = start(true);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(View.VISIBLE, CopyService.floatingView.getVisibility());
        assertFalse(CopyService.isCopying);
        // The static is cleared so the frame made here does not reach later tests.
        CopyService.floatingView = null;
    }

    @Test
    public void selectionIsShared() {
        CopyServiceActivity activity = start(true);
        view(activity, "Second line").performClick();
        activity.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent, which holds the selected text, in a system chooser,
        // and then finishes.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Second line", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenClosesWhenTheServiceStops() {
        CopyServiceActivity activity = start(true);
        // Nothing is sent to the screen; creating and destroying a CopyService is by itself enough
        // to finish it.
        Robolectric.buildService(CopyService.class).create().destroy();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressCopiesAndOpensTextCopyActivity() {
        CopyServiceActivity activity = start(true);
        // performLongClick returns true only when a listener handled the long press.
        assertTrue(view(activity, "Second line").performLongClick());
        assertEquals("Second line", clipboard());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextCopyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Second line", next.getStringExtra("copied_text"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondTapDeselectsAndEmptySelectionIsRefused() {
        CopyServiceActivity activity = start(true);
        CopyView first = view(activity, "First line");
        first.performClick();
        // A second tap on the same node removes it from the selection.
        first.performClick();
        assertTrue(activity.selectedViews.isEmpty());

        // With nothing selected, copy, share and open each show their own toast and do nothing
        // else.
        activity.findViewById(R.id.copy_button).performClick();
        idle();
        assertEquals("Select text to copy", ShadowToast.getTextOfLatestToast());
        assertNull(clipboard());
        activity.findViewById(R.id.share_button).performClick();
        idle();
        assertEquals("Select text to share", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.open_button).performClick();
        idle();
        assertEquals("Select text to copy", ShadowToast.getTextOfLatestToast());
        // None of the refused actions started an activity or finished the screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // Close finishes the screen even with an empty selection.
        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstUseMessageShowsUntilSkipped() {
        // Without the skip flag the first-use dialog shows as soon as the screen opens.
        CopyServiceActivity activity = start(false);
        assertTrue(CopyServiceActivity.dialog.isShowing());
        activity.skipCheckBox.setChecked(true);
        // OK with the box checked stores the skip flag, which the next start reads.
        CopyServiceActivity.dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(CopyServiceActivity.dialog.isShowing());

        // The static is cleared so the null check below shows that no new dialog was made.
        CopyServiceActivity.dialog = null;
        start(false);
        assertNull(CopyServiceActivity.dialog);
    }
}
