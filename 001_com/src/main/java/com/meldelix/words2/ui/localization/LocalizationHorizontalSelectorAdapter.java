/*
 * Supplies views for a horizontal language selector backed by a fixed array of game languages, one
 * item per array entry. Each item is a single text view showing the language's display name with
 * its small flag drawn to its left. getItem returns the language's string form rather than the
 * language itself, and every item id is 0.
 */
package com.meldelix.words2.ui.localization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf2.free.R;

public class LocalizationHorizontalSelectorAdapter extends BaseAdapter {
    private Context context;
    private final Game.GameLanguage[] languages;

    public LocalizationHorizontalSelectorAdapter(Context context, Game.GameLanguage[] languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = convertView;
        // Content is set on every call, so a recycled view shows the language for this position.
        if (v == null) {
            // Inflated with a null parent, so no parent layout params are applied to the new item
            // view.
            v = inflater.inflate(R.layout.locale_horizontal_selector_item, null);
        }

        Game.GameLanguage lang = languages[position];
        TextView txtView = (TextView) v.findViewById(R.id.selector_locale_text);

        if (lang != Game.GameLanguage.UNSUPPORTED) {
            int imageId = lang.getFlagSmall();
            txtView.setText(LocalizationManager.getLanguageString(context, lang));
            txtView.setCompoundDrawablesWithIntrinsicBounds(imageId, 0, 0, 0);
        } else if (convertView != null) {
            txtView.setText("");
            txtView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        return v;
    }

    @Override
    public int getCount() {
        return languages.length;
    }

    @Override
    public Object getItem(int pos) {
        // Returns the enum's string form, not the language value.
        return languages[pos].toString();
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

}
