/*
 * Adapter for a horizontal strip of languages taken from a fixed array. Each language is shown by
 * its name with a small flag on the left. Rows are inflated from one layout and reused when the
 * list recycles them.
 */
package com.meldelix.words2.localization.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

public class LocalizationHorizontalSelectorAdapter extends BaseAdapter {

    private Context context;
    private final GameLanguage[] languages;

    public LocalizationHorizontalSelectorAdapter(Context c, GameLanguage[] languages) {
        super();
        context = c;
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the language's toString value, so callers receive a String and not a
        // GameLanguage.
        return languages[position].toString();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Content is set for every position, so a recycled view shows the current language.
        final GameLanguage language = languages[position];
        // An unsupported entry always gets a freshly inflated view, so it shows the layout's blank
        // defaults rather than the contents of a recycled row.
        if (convertView == null || language == GameLanguage.UNSUPPORTED) {
            // With a null parent, the layout's root layout parameters are not resolved against the
            // list.
            convertView = inflater.inflate(R.layout.locale_horizontal_selector_item,
                    null);
        }
        {
            if (language != GameLanguage.UNSUPPORTED) {
                int flagId = language.getFlagSmall();

                TextView mc = (TextView)convertView.findViewById(R.id.selector_locale_text);
                mc.setText(LocalizationManager.getLanguageString(context, language));
                // The flag is set as the left compound drawable, beside the text.
                mc.setCompoundDrawablesWithIntrinsicBounds(flagId, 0, 0, 0);
            }

        }

        return convertView;

    }

}
