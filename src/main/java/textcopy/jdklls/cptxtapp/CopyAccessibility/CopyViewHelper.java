/*
 * Wraps an accessibility node held as a plain Object and answers node queries through one shared
 * static AccessibilityHelper. The helpers are layered: DefaultAccessibilityHelper answers every
 * call with null, 0 or nothing; AdvancedAccessibilityHelper overrides the six reads to call
 * AccessibilityUtils; FullAccessibilityHelper also forwards refresh. Because the static instance
 * is a FullAccessibilityHelper, every wrapper method here reaches the platform node. Equality and
 * hashing follow the wrapped node, so wrappers can be compared or stored in hash collections by
 * node.
 */
package textcopy.jdklls.cptxtapp.CopyAccessibility;

import android.graphics.Rect;

public class CopyViewHelper {
    private final Object accessibilityNode;
    /**
     * Shared by all instances and holds no per-node state.
     */
    private static final AccessibilityHelper ACCESSIBILITY_HELPER = new FullAccessibilityHelper();

    public CopyViewHelper(Object accessibilityNode) {
        this.accessibilityNode = accessibilityNode;
    }

    public static CopyViewHelper createInstance(Object accessibilityNode) {
        // Maps a null node to a null wrapper, so getChild returns null for an absent child instead
        // of a wrapper around null.
        return accessibilityNode != null ? new CopyViewHelper(accessibilityNode) : null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (this.getClass() != other.getClass()) {
            return false;
        } else {
            CopyViewHelper accessibilityNodeInfoCompat = (CopyViewHelper) other;
            // The public constructor accepts null, so equality treats two wrappers around null
            // nodes as equal.
            if (this.accessibilityNode == null) {
                return accessibilityNodeInfoCompat.accessibilityNode == null;
            } else {
                // Defers to the node's own equals, so two distinct wrappers around the same node
                // are equal.
                return this.accessibilityNode.equals(accessibilityNodeInfoCompat.accessibilityNode);
            }
        }
    }

    public void getBoundsInScreen(Rect outBounds) {
        ACCESSIBILITY_HELPER.getBoundsInScreen(this.accessibilityNode, outBounds);
    }

    public CopyViewHelper getChild(int index) {
        Object child = ACCESSIBILITY_HELPER.getChild(accessibilityNode, index);
        // Each call builds a new wrapper, so compare children with equals, not ==.
        return CopyViewHelper.createInstance(child);
    }

    public int getChildCount() {
        return ACCESSIBILITY_HELPER.getChildCount(accessibilityNode);
    }

    public CharSequence getClassName() {
        return ACCESSIBILITY_HELPER.getClassName(accessibilityNode);
    }

    public CharSequence getContentDescription() {
        return ACCESSIBILITY_HELPER.getContentDescription(accessibilityNode);
    }

    public Object getNode() {
        return accessibilityNode;
    }

    public CharSequence getText() {
        return ACCESSIBILITY_HELPER.getText(accessibilityNode);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null node hashes to 0, and any other node uses its own hash.
        return this.accessibilityNode == null ? 0 : this.accessibilityNode.hashCode();
    }

    public void refresh() {
        // Reaches the platform refresh only because the shared helper is a
        // FullAccessibilityHelper; in the Advanced and Default layers it does nothing.
        ACCESSIBILITY_HELPER.refresh(accessibilityNode);
    }

    /**
     * Implements the six node reads by delegating to AccessibilityUtils, but inherits the empty
     * refresh from DefaultAccessibilityHelper.
     */
    public static class AdvancedAccessibilityHelper extends DefaultAccessibilityHelper {
        public AdvancedAccessibilityHelper() {
        }

        @Override
        public void getBoundsInScreen(Object accessibilityNode, Rect outBounds) {
            AccessibilityUtils.getBoundsInScreen(accessibilityNode, outBounds);
        }

        @Override
        public Object getChild(Object accessibilityNode, int index) {
            return AccessibilityUtils.getChild(accessibilityNode, index);
        }

        @Override
        public int getChildCount(Object accessibilityNode) {
            return AccessibilityUtils.getChildCount(accessibilityNode);
        }

        @Override
        public CharSequence getClassName(Object accessibilityNode) {
            return AccessibilityUtils.getClassName(accessibilityNode);
        }

        @Override
        public CharSequence getContentDescription(Object accessibilityNode) {
            return AccessibilityUtils.getContentDescription(accessibilityNode);
        }

        @Override
        public CharSequence getText(Object accessibilityNode) {
            return AccessibilityUtils.getText(accessibilityNode);
        }
    }

    /**
     * Adds refresh forwarding, making this the only layer where every AccessibilityHelper method
     * reaches the node.
     */
    public static class FullAccessibilityHelper extends AdvancedAccessibilityHelper {
        public FullAccessibilityHelper() {
        }

        @Override
        public void refresh(Object accessibilityNode) {
            AccessibilityUtils.Refresh(accessibilityNode);
        }
    }

    /**
     * Operations on a node passed as Object; each implementation decides whether a call reaches a
     * real node.
     */
    public interface AccessibilityHelper {
        void getBoundsInScreen(Object accessibilityNode, Rect outBounds);

        Object getChild(Object accessibilityNode, int index);

        int getChildCount(Object accessibilityNode);

        CharSequence getClassName(Object accessibilityNode);

        CharSequence getContentDescription(Object accessibilityNode);

        CharSequence getText(Object accessibilityNode);

        void refresh(Object accessibilityNode);
    }

    /**
     * Fallback where every read reports nothing: null for objects and 0 children, while the bounds
     * and refresh calls leave their arguments untouched.
     */
    public static class DefaultAccessibilityHelper implements AccessibilityHelper {
        public DefaultAccessibilityHelper() {
        }

        @Override
        public void getBoundsInScreen(Object accessibilityNode, Rect outBounds) {

        }

        @Override
        public Object getChild(Object accessibilityNode, int index) {
            return null;
        }

        @Override
        public int getChildCount(Object accessibilityNode) {
            return 0;
        }

        @Override
        public CharSequence getClassName(Object accessibilityNode) {
            return null;
        }

        @Override
        public CharSequence getContentDescription(Object accessibilityNode) {
            return null;
        }

        @Override
        public CharSequence getText(Object accessibilityNode) {
            return null;
        }

        @Override
        public void refresh(Object accessibilityNode) {

        }
    }
}
