/*
 * An overlay View sized and placed over one piece of on-screen text taken from a Copy, which the
 * user taps to toggle into or out of CopyServiceActivity.selectedViews. A tap only toggles. A long
 * press that selects the view also copies the activity's selected text to the clipboard, shows
 * CopyService's floating view, hides the overlay and opens TextCopyActivity with that text before
 * finishing the activity. The selected flag drives both the background and the checked state
 * reported to accessibility services.
 */
package textcopy.jdklls.cptxtapp.CopyAccessibility;

import app.premium.flow.ClipboardHelper;
import app.premium.flow.PremiumFlow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.Toast;

import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;
import textcopy.jdklls.cptxtapp.Activities.TextCopyActivity;
import textcopy.jdklls.cptxtapp.R;
import textcopy.jdklls.cptxtapp.Service.CopyService;

@SuppressLint("ViewConstructor")
public class CopyView extends View {
    private final Rect viewbound;
    private final String string;
    /**
     * Selection state; copyview_layout is its only writer, so the background and accessibility
     * state stay in step with it.
     */
    private boolean text_selected = false;

    public CopyView(Context context, Copy node, CopyServiceActivity.CopyServiceActivityListener mainActivity) {
        super(context);

        viewbound = node.getViewbound();
        string = node.getString();

        // Lets accessibility services read out the captured text for this box.
        setContentDescription(string);

        setOnClickListener(new CopyViewClickListener(this, mainActivity));
        setOnLongClickListener(new CopyViewLongClickListener(this, mainActivity));

        // Applies the unselected background and sets text_selected to false before the view is
        // shown.
        copyview_layout(false);
    }

    public static void handleClick(CopyView copyView, CopyServiceActivity.CopyServiceActivityListener mainActivityListener, View view) {
        copyView.selectOnClick(mainActivityListener, view);
    }

    public static boolean handleLongClick(CopyView copyView, CopyServiceActivity.CopyServiceActivityListener mainActivityListener, View view) {
        return copyView.selectOnLongClick(mainActivityListener, view);
    }

    private void selectOnClick(CopyServiceActivity.CopyServiceActivityListener mainActivityListener, View view) {
        // Reads the old state first because copyview_layout flips text_selected. The branch below
        // then adds the view on a false-to-true change and removes it on a true-to-false change.
        boolean selected = text_selected;
        copyview_layout(!selected);
        CopyView copyView = (CopyView) view;
        CopyServiceActivity activity = mainActivityListener.getActivity();
        if (!selected) {
            activity.selectedViews.add(copyView);
        } else {
            activity.selectedViews.remove(copyView);
        }
        activity.refreshSelection();
    }

    private boolean selectOnLongClick(CopyServiceActivity.CopyServiceActivityListener mainActivityListener, View view) {
        boolean selected = text_selected;
        copyview_layout(!selected);
        CopyView copyView = (CopyView) view;
        CopyServiceActivity activity = mainActivityListener.getActivity();
        if (!selected) {
            activity.selectedViews.add(copyView);
            activity.refreshSelection();
            PremiumFlow.logEvent("text_editing");
            if (activity.selectedViews.isEmpty()) {
                Toast.makeText(activity, "Select text to copy", Toast.LENGTH_SHORT).show();
            } else {
                View floatingView = CopyService.floatingView;
                if (floatingView != null) {
                    floatingView.setVisibility(View.VISIBLE);
                }
                ClipboardHelper.copyText(activity, activity.getSelectedText());
                PremiumFlow.onHappyMoment(activity);
                CopyService.isCopying = false;
                // Keeps the text in a static field of CopyServiceActivity as well as passing it in
                // the Intent extra below.
                CopyServiceActivity.copiedText = activity.getSelectedText();
                activity.binding.overlayContainer.setVisibility(View.GONE);
                // Open the copied text in a fresh task and close the selection overlay
                Intent intent = new Intent(activity, TextCopyActivity.class);
                intent.putExtra("copied_text", CopyServiceActivity.copiedText);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            // A long press on a view that is already selected only deselects it, with no copy.
            activity.selectedViews.remove(copyView);
            activity.refreshSelection();
        }
        // Returning true consumes the long press, so the click listener does not also fire and
        // toggle the view back.
        return true;
    }

    /**
     * Sets the state and swaps the background between the selected colour and the normal drawable.
     * It then sends TYPE_VIEW_SELECTED so accessibility services pick up the new checked state
     * from onInitializeAccessibilityEvent.
     */
    public void copyview_layout(boolean selected) {
        text_selected = selected;
        if (selected) {
            setBackgroundColor(getContext().getResources().getColor(R.color.selected_color));
        } else {
            setBackgroundResource(R.drawable.copy_background);
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        invalidate();
    }

    public String getText() {
        return string;
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setChecked(text_selected);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Marks the node checkable so screen readers announce it as a toggle with its current
        // state.
        info.setCheckable(true);
        info.setChecked(text_selected);
    }

    public void withframeLayout(FrameLayout mainFrameLayout, int status_bar_height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewbound.width(), viewbound.height());
        params.leftMargin = viewbound.left;
        // Subtracts the status bar height from the screen top and clamps at 0: a top of 300 with a
        // 75 px bar gives 225, and a top of 40 gives 0.
        params.topMargin = Math.max(0, viewbound.top - status_bar_height);
        params.width = viewbound.width();
        params.height = viewbound.height();

        // Index 0 places it first among the frame's children, so it is drawn beneath views added
        // earlier.
        mainFrameLayout.addView(this, 0, params);
    }
}
