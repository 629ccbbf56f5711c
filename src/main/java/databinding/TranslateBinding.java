/*
 * Gathers the translate screen's views into final fields that the constructor sets once. The
 * activity and its listeners then read one fixed set of references for the lifetime of the
 * binding.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of TranslatetextActivity's layout that the app keeps, bound once in its onCreate.
 * outputText shows the translation (or the message of a failed run).
 */
public final class TranslateBinding {
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final LinearLayout actionLayout;
    public final LinearLayout copyLayout;
    public final LinearLayout optionLayout;
    public final LinearLayout shareLayout;
    public final LinearLayout speakLayout;
    public final LinearLayout toggleLayout;
    public final EditText inputText;
    public final Button languageButton;
    public final ProgressBar progressBar;
    public final TextView outputText;

    /**
     * Takes twelve views in the order the fields are declared and stores each one unchanged. Six
     * of the parameters share the LinearLayout type, so swapping two of them still compiles but
     * binds the wrong view; only the argument order tells them apart.
     */
    public TranslateBinding(ConstraintLayout root, ImageView iconView, LinearLayout actionLayout, LinearLayout copyLayout,
                            LinearLayout optionLayout, LinearLayout shareLayout, LinearLayout speakLayout,
                            LinearLayout toggleLayout, EditText inputText, Button languageButton, ProgressBar progressBar,
                            TextView outputText) {
        this.root = root;
        this.iconView = iconView;
        this.actionLayout = actionLayout;
        this.copyLayout = copyLayout;
        this.optionLayout = optionLayout;
        this.shareLayout = shareLayout;
        this.speakLayout = speakLayout;
        this.toggleLayout = toggleLayout;
        this.inputText = inputText;
        this.languageButton = languageButton;
        this.progressBar = progressBar;
        this.outputText = outputText;
    }
}
