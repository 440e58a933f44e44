/*
 * Grid adapter that shows every game language as a flag and a name, and tracks which ones the user
 * has selected and which selected one is the default. Selections are kept as a bit mask indexed by
 * position in allLanguages. Positions whose language is missing from enabledLanguages are dimmed
 * and refuse selection. toggleSelection and select change the mask and then ask for a redraw on
 * the main thread. Callers read the result as a first index, as language codes or as the default
 * language.
 */
package com.meldelix.words2.localization.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class LocalizationGridAdapter extends BaseAdapter {

    private Context context;
    private final List<GameLanguage> allLanguages;
    /**
     * The two-argument constructor points both fields at the same list, so every position is
     * enabled.
     */
    private final List<GameLanguage> enabledLanguages;
    /**
     * Bit n set means position n of allLanguages is selected; zero means nothing is selected.
     */
    private int selectionBits = 0;
    /**
     * -1 means no default has been set yet.
     */
    private int defaultPosition = -1;
    private String flagTypeface;
    /**
     * When false, the default item shows the same indicator as any other selected item.
     */
    private boolean showDefaultCheckbox = true;
    private Handler handler;

    public LocalizationGridAdapter(Context c, List<GameLanguage> allLanguages) {
        super();
        context = c;
        this.allLanguages = allLanguages;
        this.enabledLanguages = allLanguages;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public LocalizationGridAdapter(Context c, List<GameLanguage> allLanguages, List<GameLanguage> enabledLanguages) {
        super();
        context = c;
        this.allLanguages = allLanguages;
        this.enabledLanguages = enabledLanguages;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public List<GameLanguage> getAllLanguages() {
        return this.allLanguages;
    }

    public List<GameLanguage> getEnabledLanguages() {
        return this.enabledLanguages;
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
        // The value is not checked against the selection or the list size; one that matches no
        // position simply shows no default marker.
        notifyOnMainThread();
    }

    public void setShowDefaultCheckbox(boolean showDefaultCheckbox) {
        this.showDefaultCheckbox = showDefaultCheckbox;
    }

    private void notifyOnMainThread() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.notifyDataSetChanged();
        } else {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    LocalizationGridAdapter.this.notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getCount() {
        return allLanguages.size();
    }

    public int getEnabledCount() {
        return enabledLanguages.size();
    }

    @Override
    public Object getItem(int position) {
        return allLanguages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Position x is enabled if the xth language of allLanguages appears in enabledLanguages.
        if (position >= 0 && position < allLanguages.size()) {
            // Membership uses contains, so an equal language anywhere in enabledLanguages enables
            // the position.
            return enabledLanguages.contains(allLanguages.get(position));
        }

        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Pull out the locale data that we need.
        final GameLanguage language = allLanguages.get(position);

        // Flag and label are filled for every view, including a recycled convertView.
        if (convertView == null) {

            convertView = new View(context);
            convertView = inflater.inflate(R.layout.locale_flag_vertical,
                    parent, false);
        }

            if (language != GameLanguage.UNSUPPORTED) {
                int flagId = language.getFlagLarge();
                ImageView im = (ImageView)convertView.findViewById(R.id.imageview_loc_selector_flag);
                if (im != null) {
                    im.setImageResource(flagId);
                }

                TextView mc = (TextView)convertView.findViewById(R.id.grid_locale_text);
                if (mc != null) {
                    mc.setText(LocalizationManager.getLanguageString(context, language));
                    mc.setLines(2);
                }
            }

        ImageView flag = (ImageView)convertView.findViewById(R.id.imageview_loc_selector_flag);
        TextView flagText = (TextView)convertView.findViewById(R.id.grid_locale_text);

        View checked, empty;

        // The two indicator views swap roles. At the default position the check image marks a
        // selected item, while elsewhere the plain selected image is used. The unused one is
        // always hidden below.
        if (defaultPosition == position && showDefaultCheckbox) {
            checked = convertView.findViewById(R.id.imgview_loc_selector_check);
            empty = convertView.findViewById(R.id.imgview_loc_selector_on);
        } else {
            checked = convertView.findViewById(R.id.imgview_loc_selector_on);
            empty = convertView.findViewById(R.id.imgview_loc_selector_check);
        }

        if (isSelected(position)) {
            checked.setVisibility(View.VISIBLE);
            flag.setColorFilter(0);
            flagText.setTextColor(context.getResources().getColor(R.color.localization_grid_selected_text_color));
        } else {
            checked.setVisibility(View.INVISIBLE);
            flagText.setTextColor(context.getResources().getColor(R.color.localization_grid_not_selected_text_color));
        }

        empty.setVisibility(View.INVISIBLE);

        if (!isEnabled(position)) {
            // Disabled items are dimmed; enabled items are shown at full alpha.
            convertView.setAlpha(.5f);
        } else {
            convertView.setAlpha(1f);
        }

        // Labels containing a space may wrap to two lines, while single words are kept to one.
        if (flagText.getText().toString().contains(" ")) {
            flagText.setMaxLines(2);
        } else {
            flagText.setMaxLines(1);
        }

        // With no typeface set, the label keeps the layout's font.
        if (flagTypeface != null) {
            flagText.setTypeface(TypefaceCache.get(context, flagTypeface));
        }

        return convertView;

    }

    public void toggleSelection(int position) {
        if (!isEnabled(position)) {
            return;
        }

        // The first item chosen into an empty selection becomes the default.
        if (!hasSelection()) {
            defaultPosition = position;
        }

        // XOR flips only this position's bit. Example: mask 0b0101 with position 2 toggled becomes
        // 0b0001.
        selectionBits ^= (1 << position);

        // Ensure that modification didn't catch our default language.
        if (defaultPosition == position && !isSelected(position)) {
            int count = GameLanguage.values().length;
            for (int x = 0; x < count; x++) {
                if (isSelected(x)) {
                    defaultPosition = x;
                    break;
                }
            }
        }

        notifyOnMainThread();
    }

    public void select(int position) {
        if (!isEnabled(position)) {
            return;
        }

        // Replaces the whole mask with this one position, and defaultPosition is left unchanged.
        selectionBits = 0;
        selectionBits |= (1 << position);

        notifyOnMainThread();
    }

    public void setFlagTypeface(String flagTypeface) {
        this.flagTypeface = flagTypeface;
    }

    public boolean hasSelection() {
        return selectionBits != 0;
    }

    public boolean isSelected(int position) {
        return (selectionBits & (1 << position)) != 0;
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    /**
     * Returns the lowest selected position, or 0 when nothing is selected, so callers need
     * hasSelection to tell an empty selection from position 0. Example: mask 0b0110 gives 1.
     */
    public int getSelection() {
        int selection = 0;

        if (hasSelection()) {
            while (!isSelected(selection)) {
                selection++;
            }
        }

        return selection;
    }

    public List<String> getSelectionLanguageCodes() {
        List<String> selectedLanguages = new ArrayList<String>();

        // Returns null rather than an empty list when nothing is selected.
        if (!hasSelection()) {
            return null;
        }

        // Codes come out in allLanguages order, not in the order the items were selected.
        for (int x = 0; x < allLanguages.size(); x++) {
            if (isSelected(x)) {
                selectedLanguages.add(allLanguages.get(x).toLanguageCode());
            }
        }

        return selectedLanguages;
    }

    public GameLanguage getCurrentlySelectedDefaultGameLanguage() {
        // Returns null when no default has been set or the stored position lies outside
        // allLanguages.
        if(defaultPosition >= 0 && defaultPosition < allLanguages.size()) {
            return allLanguages.get(defaultPosition);
        }

        return null;
    }

    /**
     * @return The index of anObject in allLanguages
     */
    public int getPosition(Object anObject) {
        return allLanguages.indexOf(anObject);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Only the two list sizes are compared.
        return allLanguages.size() == enabledLanguages.size();
    }

    /**
     * @return The index of anObject in allLanguages, or -1 if it is not there
     */
    public int getPositionOfLanguage(GameLanguage anObject) {
        return allLanguages.contains(anObject)
                ? allLanguages.indexOf(anObject)
                : -1;
    }
}
