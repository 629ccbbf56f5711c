/*
 * For kind 0, finds the language whose name equals the saved transaltename preference. It scrolls
 * ChooseLanguageActivity's list so that row sits at the top, stores it as selectedPosition and
 * refreshes the adapter.
 */
package app.listeners;

import android.content.Context;

import textcopy.jdklls.cptxtapp.Activities.ChooseLanguageActivity;

import app.premium.flow.PreferencesHelper;

public final class SwitchRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                var activity = (ChooseLanguageActivity) this.target;
                // The loop does not stop at the first match, so with duplicate names the last
                // matching index wins; the preference is read again on each pass.
                for (int i = 0; i < activity.languages.size(); i++) {
                    if (activity.languages.get(i).name.equals(PreferencesHelper.app.getSharedPreferences("name", Context.MODE_PRIVATE).getString("transaltename", ""))) {
                        activity.binding.languageList.smoothScrollToPositionFromTop(i, 0);
                        activity.selectedPosition = i;
                        activity.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
