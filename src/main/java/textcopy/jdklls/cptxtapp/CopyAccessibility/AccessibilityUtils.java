/*
 * Static pass-throughs that cast a plain Object to AccessibilityNodeInfo and call the matching
 * platform method, so CopyViewHelper can hold nodes as Object. An argument that is not an
 * AccessibilityNodeInfo fails with ClassCastException, and a null argument fails with
 * NullPointerException.
 */
package textcopy.jdklls.cptxtapp.CopyAccessibility;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityUtils {
    public static void Refresh(Object accessibilityNode) {
        ((AccessibilityNodeInfo) accessibilityNode).refresh();
    }

    /**
     * Writes into the caller's Rect rather than returning a new one, so the caller supplies the
     * Rect and can reuse it.
     */
    public static void getBoundsInScreen(Object accessibilityNode, Rect outBounds) {
        ((AccessibilityNodeInfo) accessibilityNode).getBoundsInScreen(outBounds);
    }

    public static Object getChild(Object accessibilityNode, int index) {
        return ((AccessibilityNodeInfo) accessibilityNode).getChild(index);
    }

    public static int getChildCount(Object accessibilityNode) {
        return ((AccessibilityNodeInfo) accessibilityNode).getChildCount();
    }

    public static CharSequence getClassName(Object accessibilityNode) {
        return ((AccessibilityNodeInfo) accessibilityNode).getClassName();
    }

    public static CharSequence getContentDescription(Object accessibilityNode) {
        return ((AccessibilityNodeInfo) accessibilityNode).getContentDescription();
    }

    public static CharSequence getText(Object accessibilityNode) {
        return ((AccessibilityNodeInfo) accessibilityNode).getText();
    }
}
