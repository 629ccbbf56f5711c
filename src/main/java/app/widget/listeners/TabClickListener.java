/*
 * Forwards every click, with the clicked view unchanged, to a static TabView method; it keeps no
 * state.
 */
package app.widget.listeners;

import android.view.View;

import com.yandex.div.internal.widget.tabs.TabView;

public final class TabClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(final android.view.View view) {
        TabView.e(view);
    }
}
