/*
 * Reads the language file once in onCreate and feeds a filtered copy of it to a ListView through
 * an inline BaseAdapter. After loading, the full list never changes. Each edit of the search field
 * rebuilds only the filtered list and refreshes the adapter. selectedPosition indexes the full
 * list, so the highlight survives filtering.
 */
package textcopy.jdklls.cptxtapp.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import app.handlers.ClickHandler;
import app.listeners.ActivityClickListener;
import app.listeners.LanguageItemClickListener;
import app.listeners.SwitchRunnable;
import databinding.ChooseLanguageBinding;
import textcopy.jdklls.cptxtapp.R;

/**
 * Lists the languages the translator offers (assets/languages.txt, one "code TAB name" a line),
 * searchable by name. A tap returns RESULT_OK with "languagecode" and "language"
 * (LanguageItemClickListener); back returns without a result.
 */
public class ChooseLanguageActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 101;
    public static int mode;

    public ChooseLanguageBinding binding;
    public final ArrayList<Language> languages = new ArrayList<>();
    // What the list shows: the languages whose name holds the search text.
    public final ArrayList<Language> filteredLanguages = new ArrayList<>();
    // Index in languages of the saved language (SwitchRunnable), -1 when none.
    public int selectedPosition = -1;
    public BaseAdapter adapter;

    /**
     * The adapter tells entries apart by reference, so each line of the file becomes one distinct
     * object.
     */
    public static final class Language {
        public final String code;
        public final String name;

        public Language(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);
        binding = new ChooseLanguageBinding(findViewById(R.id.choose_language_root), findViewById(R.id.choose_language_back),
                findViewById(R.id.choose_language_search_icon), findViewById(R.id.choose_language_search_edit),
                findViewById(R.id.choose_language_list));
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("languages.txt"),
                StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The line is split at its first tab, so "ab\tAlpha" gives code "ab" and name
                // "Alpha". Any later tabs stay in the name. A line with no tab makes indexOf
                // return -1, and substring(0, -1) throws.
                int tab = line.indexOf('\t');
                languages.add(new Language(line.substring(0, tab), line.substring(tab + 1)));
            }
        } catch (IOException e) {
            // A read failure ends onCreate with an unchecked exception instead of going on with a
            // partly read list.
            throw new IllegalStateException(e);
        }
        filteredLanguages.addAll(languages);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return filteredLanguages.size();
            }

            @Override
            public Object getItem(int position) {
                return filteredLanguages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when there is one. Otherwise it inflates the platform's
                // one-line item, whose root is a TextView, so the cast holds.
                TextView view = (TextView) (convertView != null ? convertView
                        : getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false));
                Language language = filteredLanguages.get(position);
                view.setText(language.name);
                // The check is by reference against the saved entry in the full list, so the
                // highlight follows that language to any filtered position. At -1 nothing is
                // marked. Unselected rows are reset explicitly because a recycled row may still
                // carry the old highlight.
                boolean selected = selectedPosition >= 0 && languages.get(selectedPosition) == language;
                view.setBackgroundResource(selected ? R.color.translate_language_selected : android.R.color.transparent);
                return view;
            }
        };
        binding.languageList.setAdapter(adapter);
        binding.languageList.setOnItemClickListener(new LanguageItemClickListener(this));
        binding.backIcon.setOnClickListener(new ClickHandler(this, 1));
        binding.searchIcon.setOnClickListener(new ActivityClickListener(this, 0));
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The match ignores case and surrounding spaces, so "  ger " becomes "ger". An
                // empty query matches every name and restores the full list in file order.
                String query = s.toString().trim().toLowerCase(Locale.ROOT);
                filteredLanguages.clear();
                for (Language language : languages) {
                    if (language.name.toLowerCase(Locale.ROOT).contains(query)) {
                        filteredLanguages.add(language);
                    }
                }
                // Without this call the ListView would keep drawing the old count and rows.
                adapter.notifyDataSetChanged();
            }
        });
        // Marks and scrolls to the saved language once the list is laid out.
        binding.languageList.post(new SwitchRunnable(this, 0));
    }
}
