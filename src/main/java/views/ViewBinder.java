package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup for the screens' hand-written bindings.
 */
public final class ViewBinder {

    // Searches the children of root (not root itself), depth first; null when no view has the id.
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
