/*
 * For kind 0, forces the soft keyboard open for a ChooseLanguageActivity; any other kind makes
 * run() do nothing.
 */
package app.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import textcopy.jdklls.cptxtapp.Activities.ChooseLanguageActivity;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                InputMethodManager imm = (InputMethodManager) ((ChooseLanguageActivity) target).getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, as
                // LanguageItemClickListener does when a language is picked.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }
}
