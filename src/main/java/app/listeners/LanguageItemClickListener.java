/*
 * Handles a tap in the language list. It hides the keyboard, returns the chosen language's code
 * and name to the caller as an OK result, and finishes ChooseLanguageActivity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import textcopy.jdklls.cptxtapp.Activities.ChooseLanguageActivity;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final ChooseLanguageActivity activity;

    public LanguageItemClickListener(ChooseLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ChooseLanguageActivity activity = this.activity;
        View crashiii = activity.binding.searchEdit;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search field's window token identifies the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(crashiii.getWindowToken(), 0);
        Intent intent = new Intent();
        // Position i is looked up in filteredLanguages, so the list behind the tapped rows must be
        // that same list, or a different language is returned.
        intent.putExtra("languagecode", activity.filteredLanguages.get(i).code);
        intent.putExtra("language", activity.filteredLanguages.get(i).name);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
