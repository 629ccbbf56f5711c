package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * The views of ChooseLanguageActivity's layout: back, the search icon that shows or hides the
 * search field, the search field and the list of languages.
 */
public final class ChooseLanguageBinding {
    public final View root;
    public final ImageView backIcon;
    public final ImageView searchIcon;
    public final EditText searchEdit;
    public final ListView languageList;

    public ChooseLanguageBinding(View root, ImageView backIcon, ImageView searchIcon, EditText searchEdit,
                                 ListView languageList) {
        this.root = root;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.searchEdit = searchEdit;
        this.languageList = languageList;
    }
}
